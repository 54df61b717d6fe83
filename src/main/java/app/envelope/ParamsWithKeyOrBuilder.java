/*
 * Declares reads of ParamsLite params, their presence, a key value and version.
 */
package app.envelope;

public interface ParamsWithKeyOrBuilder extends
        md.z0_2 {

    ParamsLite getParams();

    boolean hasParams();

    md.m_2 getKeyValue();

    /**
     *
     * @return The version.
     */
    int getVersion();

}//interface
