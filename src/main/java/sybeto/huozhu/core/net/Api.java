package sybeto.huozhu.core.net;

/**
 * The app's server. Both values are settings (system properties), read once.
 */
public class Api {
    /** Address of the server's API, ending in "/"; by default the stub server on this machine. */
    public static String BaseUrl = System.getProperty("huozhu.api", "http://127.0.0.1:8765/api/");
    /** AES key (16 bytes) of the server's answers. */
    public static String AesKey = System.getProperty("huozhu.aes.key", "huozhu-aes-key16");
}
