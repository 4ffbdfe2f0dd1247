// Stand-in for the XLink camera P2P SDK (Studio.Core.XLinkService.CDK): plain stand-in for a phone with no camera reachable; setup and login succeed locally, the device reports offline, sessions fail, codecs put out 0 bytes.
package Studio.Core.XLinkService;

import com.example.videolibra.video.callback.XlinkCallBack;
import com.example.videolibra.video.callback.XlinkMediaCallBack;

public class CDK {

    /** Statuses the SDK reports: logged in, device offline, session can't be opened. */
    private static final int LOGIN_OK = 112;
    private static final int DEVICE_OFFLINE = 113;
    private static final int SESSION_FAILED = 115;

    private XlinkMediaCallBack mediaCallBack;
    private XlinkCallBack orderBack;
    private int nextDecoder = 1;

    public CDK() {
    }

    /** No media ever arrives, so this callback is kept but never called. */
    public void setCallback(XlinkMediaCallBack callBack) {
        mediaCallBack = callBack;
    }

    public void setOrderBack(XlinkCallBack callBack) {
        orderBack = callBack;
    }

    /** 1 = initialised. */
    public int InitXCloudLink(int type) {
        return 1;
    }

    public int AddXCloudHost(String host, int port, int type) {
        return 1;
    }

    /** The login succeeds locally and is reported as status 112. */
    public int LogIn(String user, String password) {
        if (orderBack != null) {
            orderBack.xCloudMsgCallBack(LOGIN_OK, 0, -1, "", 0);
        }
        return 1;
    }

    public int LogOut() {
        return 0;
    }

    public int UNInitXCloudLink() {
        return 0;
    }

    /** No device answers: reports status 113 (device offline). */
    public int Subscribe(String deviceId, String password, int time) {
        if (orderBack != null) {
            orderBack.xCloudMsgCallBack(DEVICE_OFFLINE, -1, -1, "", 0);
        }
        return -1;
    }

    /** No device is reachable: returns -1 and reports status 115 (session failed). */
    public int OpenSession(String deviceId, int type, int res) {
        if (orderBack != null) {
            orderBack.xCloudMsgCallBack(SESSION_FAILED, -1, -1, "", 0);
        }
        return -1;
    }

    public int CloseSession(int sessionId, int type) {
        return 0;
    }

    public int CloseXCloudFile(int sessionId, int type) {
        return 0;
    }

    public int HelloXMan(String s) {
        return -1;
    }

    /** No device is reachable to take the message. */
    public int PostXMessage(String deviceId, int msgType, String json) {
        return -1;
    }

    /** Returns a new decoder handle. */
    public synchronized int CreateVideoDecoder(int codec, int width, int height) {
        return nextDecoder++;
    }

    public int DestoryVideoDecoder(int handle) {
        return 0;
    }

    /** Decodes nothing: 0 bytes out. */
    public int VideoDecode(int handle, byte[] in, int inLen, byte[] out) {
        return 0;
    }

    public int GetVideoWidth(int handle) {
        return 0;
    }

    public int GetVideoHeight(int handle) {
        return 0;
    }

    public int Yuv2Rgb(byte[] yuv, byte[] rgb, int width, int height) {
        return 0;
    }

    public int G711XDecode(byte[] in, int len, byte[] out, int law) {
        return 0;
    }

    public int G711XEncode(byte[] in, int len, byte[] out, int encoder) {
        return 0;
    }

    /** No session is open to send on. */
    public int SendMediaData(int session, int mediaType, int frameNo, int len, byte[] data, int dataLen) {
        return -1;
    }

    public int XMP4Open(String fileName, int type) {
        return 0;
    }

    public int XMP4RECClose() {
        return 0;
    }

    public int XMP4RECSetVideoParam(int handle, int width, int height) {
        return 0;
    }

    public int XMP4RECWriteData(int handle, byte[] data, int time) {
        return 0;
    }

    public int AACEncoderInit(int channels, int sampleRate, int bitrate, int bitsPerSample) {
        return 0;
    }

    public int AACEncoderDestroy() {
        return 0;
    }

    public int AACEncoderEncode(byte[] in, int samples, byte[] out) {
        return 0;
    }
}
