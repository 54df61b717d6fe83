package app.envelope;

public interface KeyInfoOrBuilder extends
        md.z0_2 {

    /**
     *
     * @return The keyValue.
     */
    md.m_2 getKeyValue();

    boolean hasKeyValue();

    KeyInfo getKeyInfo();

    /**
     * @return The version.
     */
    int getVersion();

}//interface
