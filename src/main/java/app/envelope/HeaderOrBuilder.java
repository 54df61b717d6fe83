/*
 * Declares reads of ParamsLite params, whether they are set, and count.
 */
package app.envelope;

public interface HeaderOrBuilder extends
        md.z0_2 {

    /**
     * @return The params.
     */
    ParamsLite getParams();

    boolean hasParams();

    int getCount();
}
