/*
 * Declares reads of ParamsV2 params, their presence flag, a count and version.
 */
package app.envelope;

public interface ParamsHolderOrBuilder extends
        md.z0_2 {

    /**
     *
     * @return The params.
     */
    ParamsV2 getParams();

    boolean hasParams();

    int getCount();

    int getVersion();

}//interface
