// Stand-in for the sound-wave Wi-Fi provisioning player (voice.encoder.VoicePlayer): plain stand-in, no sound hardware; play returns at once.
package voice.encoder;

public class VoicePlayer {

    public void setFreqs(int[] freqs) {
    }

    public void play(String data, int times, int intervalMs) {
    }

    public void stop() {
    }
}
