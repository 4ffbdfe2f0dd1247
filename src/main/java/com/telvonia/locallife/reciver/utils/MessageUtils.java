/*
 * Handles incoming push payloads through one lazily built shared instance, chained as
 * initMessageInstance().setMessage(...).Build(). setMessage drops repeats by their random value,
 * samples whether the screen is on, and filters by call type and send time. It then either starts
 * playback and opens PushVideoActivity, or, with the screen off, plays, saves the payload and
 * posts a notification. getMessage posts a notification for a message count, and the static
 * counter type gives every notification a new id.
 */
package com.telvonia.locallife.reciver.utils;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.example.videolibra.video.camera.util.PlayUtils;
import com.example.videolibra.video.camera.util.SpUtil;
import com.example.videolibra.video.camera.util.TimeStampUtil;
import com.example.videolibra.video.config.SpConfig;
import com.telvonia.locallife.MainActivity;
import com.telvonia.locallife.R;
import com.telvonia.locallife.reciver.NotificationNewBroadcastReceiver;
import com.telvonia.locallife.reciver.activity.PushVideoActivity;
import com.telvonia.locallife.reciver.bean.CountMessage;
import com.telvonia.locallife.reciver.bean.MiExtBean;
import com.telvonia.locallife.reciver.interfaces.ScreenListener;
import com.telvonia.locallife.reciver.manager.AppManager;
import com.google.gson.Gson;
import com.xuexiang.xutil.app.AppUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageUtils {

    private static final String TAG = "MessageUtils";
    /**
     * Seeded from the current time in whole seconds; each posted notification uses it as id and
     * request code, then it goes up by one, e.g. 500 then 501.
     */
    private static int type = (int) (System.currentTimeMillis() / 1000L);
    /**
     * Shared by every call on the singleton; each setMessage run overwrites it from the screen
     * check before the branch that reads it.
     */
    private boolean isScreen = true;

    public static MessageUtils initMessageInstance() {
        return MessageHolder.MESSAGE_INSTANCE;
    }

    private static class MessageHolder {
        /**
         * The holder class loads on the first initMessageInstance call, so the instance is built
         * once and lazily, with class loading making that thread safe.
         */
        private static MessageUtils MESSAGE_INSTANCE = new MessageUtils();
    }

    private MessageUtils() {
        Log.e(TAG, "-----------初始化推送处理Utils--------");
    }


    public MessageUtils setMessage(Context context, MiExtBean txtData) {
        if (txtData == null) {
            Log.d(TAG, "Msg:推送解析出错了-->解析成类出错 ");
            return this;
        }
        int pushRandom = txtData.getRandom();
        // A payload whose random equals the last one handled is ignored: if two pushes carry 42 in
        // turn, the second returns here. The new value is stored before the later checks, so a
        // push dropped by call type or time still blocks its repeat.
        if (pushRandom == SpConfig.PUSH_RANDOM) {
            Log.e(TAG, "---------推送Random有值了说明其他推送送达啦，当前处理中断--------");
            return this;
        }
        SpConfig.PUSH_RANDOM = pushRandom;
        SpUtil.getInstance(context).save("RONG_RANDOM_TYPE", pushRandom);
        Log.e(TAG, "----接收到推送内容--->" + txtData.toString());
        String brand = Build.BRAND.trim().toUpperCase();
        String notifyContent = txtData.getTitle();
        // begin reports the current screen state synchronously through onScreenOn or onScreenOff,
        // which sets isScreen; the receiver is removed right after, so only that first report
        // counts.
        ScreenListener l = new ScreenListener(context);
        l.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                isScreen = true;
                Log.e(TAG, "开屏了");
            }

            @Override
            public void onScreenOff() {
                isScreen = false;
                Log.e(TAG, "锁屏了");

            }

            @Override
            public void onUserPresent() {
                Log.e(TAG, "解屏了");

            }
        });
        l.unregisterListener();
        // Only call types "0" and "1" go on; both equals calls fail for null, which also returns
        // here.
        if (!"0".equals(txtData.getCallType()) && !"1".equals(txtData.getCallType()))
            return this;
        if (!checkIsNext(txtData.getSendTime()))
            return this;
        // Screen on: open PushVideoActivity unless it is already on top and the app is in the
        // foreground. Screen off: finish any open PushVideoActivity and post a notification with
        // the title instead.
        if (isScreen) {
            if (AppManager.getInstance().existRun(PushVideoActivity.class) && AppManager.getInstance().isTopActivity(PushVideoActivity.class)) {
                Log.e("push_video", " PushVideoActivity是否在运行--->" + "true");
                //视频界面显示且在置顶,应用在前台时不执行
                if (!isAppOnForeground(context)) {
                    playAndSave(context, txtData);
                    EventBus.getDefault().post("PushVideo");
                    Intent intent = new Intent(context, PushVideoActivity.class);
                    // A non-activity Context can start an activity only with this flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                if (AppManager.getInstance().existRun(MainActivity.class)) {
                    Log.e("push_video", " HomeActivity是否在运行--->" + "true");
                    EventBus.getDefault().post("VidePlay");
                }
                playAndSave(context, txtData);
                Log.e(TAG, "notFity: 开始推送消息");
                Intent intent = new Intent(context, PushVideoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            playAndSave(context, txtData);
            Log.e(TAG, "notFity: 锁屏状态");
            if (AppManager.getInstance().existRun(MainActivity.class)) {
                Log.e("push_video", " HomeActivity是否在运行--->" + "true");
                EventBus.getDefault().post("VidePlay");
            }
            if (AppManager.getInstance().existRun(PushVideoActivity.class)) {
                Log.e("push_video", " PushVideoActivity是否在运行--->" + "true");
                AppManager.getInstance().finishActivity(PushVideoActivity.class);
            }
            // NotificationNewBroadcastReceiver gets these two actions on tap or dismiss.
            notification("notification_clicked", "notification_cancelled", context, notifyContent);
        }
        return this;
    }

    /**
     * Skips the repeat, screen and time checks and always posts; txtData must not be null.
     */
    public MessageUtils getMessage(Context context, CountMessage txtData) {
        notification("messageCount_clicked", "messageCount_cancelled", context, txtData.getMessage());
        return this;
    }

    /**
     * Only logs; it ends the setMessage or getMessage chain.
     */
    public void Build() {
        Log.e(TAG, "-----------推送Utils处理结束--------");
    }


    private static void notification(String clicked, String cancelled, Context mContext, String content) {
        /**
         * 用来触发通知栏的点击事件
         */
        Intent intent = new Intent(mContext, NotificationNewBroadcastReceiver.class);
        intent.setAction(clicked);
        intent.putExtra("type", type);
        // Both PendingIntents use the notification id as request code, and their actions differ, so
        // the click and delete intents stay separate per notification. FLAG_ONE_SHOT makes each usable once.
        PendingIntent clickPendingIntent = PendingIntent.getBroadcast(mContext, type, intent, PendingIntent.FLAG_ONE_SHOT);

        /**
         * 用来触发取消的事件
         */
        Intent cancelable = new Intent(mContext, NotificationNewBroadcastReceiver.class);
        cancelable.setAction(cancelled);
        cancelable.putExtra("type", type);
        PendingIntent clearIntent = PendingIntent.getBroadcast(mContext, type, cancelable, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
        //自定义布局
        RemoteViews rv = new RemoteViews(AppUtils.getPackageName(), R.layout.notification_layout);
        // The title is set both on the custom layout and as the builder's content title.
        rv.setTextViewText(R.id.tv_content, content);
        String title = "来福魔方";
        rv.setTextViewText(R.id.title, title);
        builder.setContentTitle(title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("PUSH_NOTIFY_ID");
        } else {
            builder.setAutoCancel(true);
        }
        builder.setContent(rv)
                .setContentIntent(clickPendingIntent).setDeleteIntent(clearIntent);

        Notification notification = builder.build();

        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // From O on, the channel is created before notify, where re-creating an existing id still
        // leaves one channel, and FLAG_AUTO_CANCEL is added. Below O the flags field is replaced
        // with FLAG_INSISTENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("PUSH_NOTIFY_ID", "sxcwd", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setLightColor(Color.GREEN);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            manager.createNotificationChannel(mChannel);
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags = Notification.FLAG_INSISTENT;
        }
        if (manager != null)
            manager.notify(type++, notification);
    }

    /**
     * Starts PlayUtils playback, then saves the payload as Gson JSON through SpUtil under the key
     * Push_Data_Bean.
     */
    private static void playAndSave(Context context, MiExtBean txtData) {
        PlayUtils.getInstance().startPlay(context);
        String json = new Gson().toJson(txtData);
        SpUtil.getInstance(context).save("Push_Data_Bean", json);
    }


    //当前应用是否处于前台
    private static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        // True only if a running process with exactly this package name has IMPORTANCE_FOREGROUND;
        // a null process list counts as background.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName))
                return true;
        }
        return false;
    }

    /**
     * 发送时间超过5则不处理不显示界面
     */

    private static boolean checkIsNext(String sendTime) {
        // TimeStampUtil.getTime sets the unit of the 5; a result of exactly 5 already blocks the
        // push, while 4 lets it through.
        if (TimeStampUtil.getTime(sendTime) >= 5) {
            Log.e(TAG, " > 5 不执行" + "---getSendTime()" + sendTime);
            return false;
        }
        return true;
    }

}
