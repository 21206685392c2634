/*
 * Sends a badge-update broadcast to each package whose receiver matches the intent, giving every
 * package its own copy. On API 26 and up it first tries a copy carrying the shortcutbadger action.
 * If that copy resolves to no receiver, the resulting exception is swallowed and the caller's own
 * intent is broadcast instead. queryReceivers supplies the receiver list that broadcastToReceivers
 * walks.
 */
package app.badge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.Collections;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadgeException;

public class BadgeBroadcaster {
    public static List<ResolveInfo> queryReceivers(Context ctx, Intent baseIntent) {
        PackageManager pm = ctx.getPackageManager();
        // Flags 0 adds no match flags. A null result is turned into an empty list so callers only
        // need to test the size.
        List<ResolveInfo> infos = pm.queryBroadcastReceivers(baseIntent, 0);
        return infos != null ? infos : Collections.emptyList();
    }

    public static void sendBadgeBroadcast(Context context, Intent intent) throws ShortcutBadgeException {
        if (Build.VERSION.SDK_INT >= 26) {
            // The copy leaves the caller's intent unchanged, so the fallback broadcast below still
            // uses the original action.
            Intent newIntent = new Intent(intent);
            newIntent.setAction("me.leolin.shortcutbadger.BADGE_COUNT_UPDATE");
            try {
                broadcastToReceivers(context, newIntent);
                return;
            } catch (ShortcutBadgeException e) {
                // fall back to the original intent below
            }
        }
        broadcastToReceivers(context, intent);
    }

    public static void broadcastToReceivers(Context context, Intent intent) throws ShortcutBadgeException {
        List<ResolveInfo> infoReceivers = queryReceivers(context, intent);
        if (infoReceivers.size() == 0) {
            throw new ShortcutBadgeException("unable to resolve intent: " + intent.toString());
        }
        for (ResolveInfo info : infoReceivers) {
            // Each matching receiver gets a fresh copy with setPackage set to that info's
            // resolvePackageName. Null entries are skipped without sending anything.
            Intent enqueue = new Intent(intent);
            if (info != null) {
                enqueue.setPackage(info.resolvePackageName);
                context.sendBroadcast(enqueue);
            }
        }
    }
}
