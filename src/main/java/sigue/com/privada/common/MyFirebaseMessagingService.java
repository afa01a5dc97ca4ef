/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications and reports token
 * changes to the backend. onMessageReceived first checks whether the message has a notification
 * payload. If it does, it posts a low-priority notification on the normal channel. If it does not,
 * a data message whose "tipo" is "E" becomes an insistent, alarm-style panic notification on a
 * separate high-importance channel, and the screen is woken if it is off. onNewToken reads the
 * stored old token and the residence identifiers from the app preferences, then queues one request
 * that carries both tokens. It sends nothing when no old token is stored.
 */
package sigue.com.privada.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import app.support.SwitchFunction;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import helpers.TokenRefreshListener;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import network.MultipartRequestFactory;
import network.ServiceLocator;

import org.json.JSONException;
import org.json.JSONObject;

import qr.FraccionamientoIdReader;
import qr.ViviendaIdReader;

import requests.UploadRequestModel;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.main.MainActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Every normal notification is posted with this id, so a new one replaces the previous one
     * instead of stacking; panic alerts use id 1 and appear beside it.
     */
    public static final int defaultNotificationId = 0;
    /**
     * The builder and createNotificationChannel both read these fields, so each path posts to the
     * same channel it creates on API 26 and later.
     */
    public String normalChannelId = "vigila_01";
    public String panicChannelId = "vigila_02";
    public String normalChannelName = "Normal notifications";
    public String panicChannelName = "Panic notifications";


    // Recibir un mensaje de Firebase
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Si es un mensaje de tipo notificación
        if (remoteMessage.getNotification() != null) {
            // Messages with a notification payload take this branch; the title and body can be
            // null if the sender omitted them.
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            String title = notification.getTitle();
            String message = notification.getBody();

            Intent intent = new Intent(this, MainActivity.class);
            // If MainActivity is already in the task, CLEAR_TOP finishes the activities above it
            // instead of stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            int pendingFlag;
            // FLAG_IMMUTABLE only exists from API 23, and API 31 and later reject a PendingIntent
            // that has no mutability flag, so the flag is chosen by version.
            if (Build.VERSION.SDK_INT >= 23) {
                pendingFlag = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
            } else {
                pendingFlag = PendingIntent.FLAG_ONE_SHOT;
            }

            // FLAG_ONE_SHOT lets the pending intent fire only once, so a second tap on the same
            // notification does nothing.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, pendingFlag);

            // Configuración de sonido
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // This falls back to the ringtone when the device has no default notification sound
            // set.
            if (notificationSound == null) {
                notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            }

            // Crear y lanzar la notificación
            NotificationCompat.Builder attachedView = new NotificationCompat.Builder(this, normalChannelId);
            attachedView.setSmallIcon(R.drawable.ic_notif_seguser);
            attachedView.setColor(getResources().getColor(R.color.seguserBlue));
            attachedView.setContentTitle(title);
            attachedView.setContentText(message);
            attachedView.setAutoCancel(true);
            // The sound and priority set on the builder only take effect before API 26; from then
            // on the channel's settings decide.
            attachedView.setSound(notificationSound);
            // -1 is PRIORITY_LOW, so on older devices the notification is listed without a
            // heads-up popup.
            attachedView.setPriority(-1);
            attachedView.setContentIntent(pendingIntent);


            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists keeps its first settings, so running this
            // on every message does no harm.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(normalChannelId, normalChannelName, NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableVibration(true);
                notificationManager.createNotificationChannel(channel);
            }

            notificationManager.notify(defaultNotificationId, attachedView.build());


        } else {
            // Si es un mensaje de tipo data

            Map<String, String> data;

            // Copia los datos del mensaje sin las claves reservadas
            data = remoteMessage.getData();

            // Data messages that have no "tipo" key, or a value other than "E", fall through the
            // switch and produce nothing.
            String tipo = data.get("tipo");
            if (tipo != null) {
                switch (tipo) {
                    case "E":
                        // mensaje is null when the key is missing; it is still used as the extra
                        // and as the notification text.
                        String mensaje = data.get("mensaje");

                        Intent intentPanic = new Intent(this, MainActivity.class);
                        intentPanic.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        // The id passed in the extra is 1, the same id used in notify below.
                        intentPanic.putExtra("panic", mensaje);
                        intentPanic.putExtra("panicNotifId", 1);

                        int pendingFlagPanic;
                        if (Build.VERSION.SDK_INT >= 23) {
                            // FLAG_UPDATE_CURRENT is used because the request code is 0 and the
                            // intent targets the same activity, so the system reuses the existing
                            // pending intent; this flag replaces its extras, so a tap delivers the
                            // latest panic message.
                            pendingFlagPanic = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                        } else {
                            pendingFlagPanic = PendingIntent.FLAG_UPDATE_CURRENT;
                        }
                        PendingIntent pendingIntentPanic = PendingIntent.getActivity(this, 0, intentPanic, pendingFlagPanic);


                        // ENCENDER LA PANTALLA cuando está apagada
                        PowerManager pwmr = (PowerManager) getApplicationContext().getSystemService(POWER_SERVICE);
                        // The wake locks are taken only while the screen is off.
                        if (!pwmr.isScreenOn()) {
                            // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on, and
                            // ON_AFTER_RELEASE keeps it lit briefly after the lock ends; the 10000
                            // ms timeout releases the lock after 10 s, since nothing releases it
                            // explicitly.
                            PowerManager.WakeLock wakeLockAlert = pwmr.newWakeLock(PowerManager.FULL_WAKE_LOCK
                                    | PowerManager.ACQUIRE_CAUSES_WAKEUP
                                    | PowerManager.ON_AFTER_RELEASE, "Vigila:panic");
                            wakeLockAlert.acquire(10000);

                            // This partial lock keeps the CPU running for the same 10 seconds so
                            // the alert can be posted and start playing.
                            PowerManager.WakeLock wakeLockCPU = pwmr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Vigila:PanicCPU");
                            wakeLockCPU.acquire(10000);
                        }


                        // The sound URI refers to the raw resource by package name and resource
                        // id; the builder uses it before API 26 and the channel uses it from API
                        // 26 on.
                        final String channelID_alert = panicChannelId;

                        // Configuración de sonido
                        Uri soundUri = Uri.parse("android.resource://"
                                + getApplicationContext().getPackageName() + "/"
                                + R.raw.panic_alert);

                        // Configuración de vibración
                        long[] vibrationPattern0 = {0, 700, 500, 700, 500, 700, 500, 700, 500};

                        NotificationManager notificationManagerPanic = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                        NotificationCompat.Builder attachedViewPanic = new NotificationCompat.Builder(this, channelID_alert);
                        attachedViewPanic.setSmallIcon(R.drawable.ic_notif_seguser);
                        attachedViewPanic.setColor(getResources().getColor(R.color.seguserBlue));
                        attachedViewPanic.setContentTitle(getString(R.string.boton_panico_emergencia_alert));
                        attachedViewPanic.setContentText(mensaje);
                        attachedViewPanic.setAutoCancel(true);
                        attachedViewPanic.setCategory(Notification.CATEGORY_ALARM);
                        attachedViewPanic.setVisibility(Notification.VISIBILITY_PUBLIC);
                        // Before API 26, STREAM_ALARM plays the sound at alarm volume.
                        attachedViewPanic.setSound(soundUri, AudioManager.STREAM_ALARM);

                        // The pattern lists alternating off and on times in milliseconds, starting
                        // with a 0 ms delay. It gives four 700 ms buzzes with 500 ms gaps and a
                        // final 500 ms pause, 4800 ms in total.
                        attachedViewPanic.setVibrate(vibrationPattern0);

                        // 2 is PRIORITY_MAX, which makes older devices show a heads-up alert.
                        attachedViewPanic.setPriority(2);

                        // BigTextStyle shows the whole message when the notification is expanded,
                        // not just one truncated line.
                        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                        bigTextStyle.bigText(mensaje);
                        attachedViewPanic.setStyle(bigTextStyle);

                        attachedViewPanic.setContentIntent(pendingIntentPanic);

                        if (Build.VERSION.SDK_INT >= 26) {
                            String channelName = panicChannelName;
                            int importance = NotificationManager.IMPORTANCE_HIGH;

                            NotificationChannel notificationChannel = new NotificationChannel(channelID_alert, channelName, importance);
                            notificationChannel.enableLights(true);

                            // USAGE_ALARM routes the channel's sound through the alarm stream,
                            // matching STREAM_ALARM on older versions.
                            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build();

                            notificationChannel.enableVibration(true);
                            notificationChannel.setVibrationPattern(vibrationPattern0);
                            notificationChannel.setSound(soundUri, audioAttributes);

                            // Only the first creation sets the channel's sound, vibration and
                            // importance. Changes made here later do not reach devices where the
                            // channel already exists.
                            notificationManagerPanic.createNotificationChannel(notificationChannel);
                        }

                        Notification alert = attachedViewPanic.build();

                        // FLAG_INSISTENT repeats the sound until the notification is cancelled or
                        // the user opens the notification shade.
                        alert.flags = Notification.FLAG_INSISTENT;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            alert.category = Notification.CATEGORY_ALARM;
                        }

                        // Id 1 means a new panic alert replaces the previous one and leaves the
                        // normal notification (id 0) alone.
                        notificationManagerPanic.notify(1, alert);


                        break;


                }

            }
        }

    }


    // Envía al servidor el token nuevo junto con el anterior
    @Override
    public void onNewToken(String s) {
        // An empty stored token means there is no earlier registration to update; the method
        // returns without storing or sending the new token.
        SharedPreferences pref = App.getPreferences();
        String oldToken = pref.getString(App.getTokenKey(), "");
        if (oldToken.isEmpty()) {
            return;
        }

        // Descifra la cadena con XOR
        char[] key = {'X', 'X', 'X', 'X'};
        StringBuilder builder = new StringBuilder();
        // The base URL is built by XOR-ing each of the 18 characters with key[i % 4]. The loop
        // bound has to equal the encoded string's length, or charAt throws or the URL is cut
        // short.
        for (int i = 0; i < 18; i++) {
            builder.append((char) ("#7%6ql~5.$$5.1\u007f%$.".charAt(i) ^ key[i % 4]));
        }
        String decoded = builder.toString();

        String servicePath = "/mobile-back/usuarios/refreshtoken";
        // stringPlus concatenates the two strings, so the service path is appended directly to the
        // decoded base.
        String mainUrl = Intrinsics.stringPlus(decoded, servicePath);


        String idFraccionamiento = FraccionamientoIdReader.read(pref, 0);
        String idVivienda = ViviendaIdReader.read(pref, 0);
        // The device serial defaults to an empty string when it is not stored, and it is sent that
        // way.
        String serieCel = pref.getString(App.getDeviceSerialKey(), "");

        JSONObject params = new JSONObject();
        try {
            params.put("idFraccionamiento", idFraccionamiento);
            params.put("idVivienda", idVivienda);
            params.put("serieCel", serieCel);
            params.put("token", oldToken);
            params.put("tokenNew", s);
        } catch (JSONException e) {
        }

        MultipartRequestFactory factory = new MultipartRequestFactory();

        // The listener is built with the preferences and the new token, so the code that handles
        // the reply has both.
        UploadRequestModel request = factory.createRequest(
                pref,
                1,
                mainUrl,
                params,
                new TokenRefreshListener(pref, s),
                SwitchFunction.FUNCTION_3
        );

        // The method only adds the request to the shared queue; reply handling is left to the
        // listener passed above.
        ServiceLocator.getInstance().requestQueue.add(request);

    }

}
