package com.telvonia.locallife.reciver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.videolibra.video.camera.util.PlayUtils;
import com.telvonia.locallife.reciver.activity.ContentActivity;
import com.telvonia.locallife.reciver.activity.PushVideoActivity;

/**
 * 通知栏点击和清除 (MessageUtils 发出的通知)。
 * "type" is the notification id. A click on a call notification opens the video screen, which
 * reads the stored push; clearing it stops the ring. A click on a message-count notification
 * opens the message list.
 */
public class NotificationNewBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(intent.getIntExtra("type", -1));
        if ("notification_clicked".equals(action)) {
            Intent video = new Intent(context, PushVideoActivity.class);
            video.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(video);
        } else if ("notification_cancelled".equals(action)) {
            PlayUtils.getInstance().destroyMedia();
        } else if ("messageCount_clicked".equals(action)) {
            Intent content = new Intent(context, ContentActivity.class);
            content.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(content);
        }
    }
}
