package app.envelope;

public interface EnvelopeOrBuilder extends
        md.z0_2 {

    /**
     * @return version_
     */
    int getVersion();

    /**
     *
     * @return The params.
     */
    Params getParams();

    boolean hasParams();

    /**
     *
     * @return The nonce.
     */
    md.m_2 getNonce();

    /**
     * @return The encrypted.
     */
    md.m_2 getEncrypted();

}//interface
