package app.envelope;

public interface KeyValueRecordOrBuilder extends
        md.z0_2 {

    /**
     * @return The version.
     */
    int getVersion();

    /**
     * @return The keyValue.
     */
    md.m_2 getKeyValue();

}//interface
