// Stand-in for the camera SDK's frame pacing (sccodec.VideoSleep): sleeps one 25 fps frame while the queue is short, not at all once a backlog builds.
package sccodec;

public class VideoSleep {

    public static void opeartion(int timestamp, int queueSize) {
        if (queueSize < 5) {
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
