// Stand-in for the sound-wave Wi-Fi provisioning encoder (voice.encoder.DataEncoder): plain stand-in; the payload is the SSID and password as given, one per line.
package voice.encoder;

public class DataEncoder {

    public static String encodeSSIDWiFi(String ssid, String password) {
        return ssid + "\n" + password;
    }
}
