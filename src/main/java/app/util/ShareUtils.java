/*
 * Offers the user the installed email apps. It asks the package manager which activities handle a
 * mailto send and turns each matching package into its launch intent. It then opens the single
 * result directly or shows a chooser listing all of them. Any failure along the way is caught and
 * logged at debug level.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import de.lorletec.R;
import timber.log.Timber;

public class ShareUtils {

    public static void sendEmail(Context context){
        try {
            Intent emailUri = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> appsList = pm.queryIntentActivities(emailUri, PackageManager.MATCH_DEFAULT_ONLY);

            if (appsList.isEmpty()) {
                return;
            }

            List<LabeledIntent> extraIntents = new ArrayList<LabeledIntent>();
            for (ResolveInfo resolveInfo : appsList) {
                String packageName = resolveInfo.activityInfo.packageName;
                if (packageName.equals("com.android.fallback")) {
                    continue;
                }
                // This is the app's main launch intent, not a compose screen, and packages that
                // have none are skipped.
                Intent intent = pm.getLaunchIntentForPackage(packageName);
                if (intent == null) {
                    continue;
                }
                extraIntents.add(new LabeledIntent(intent, packageName, resolveInfo.loadLabel(pm), resolveInfo.icon));
            }

            if (extraIntents.isEmpty()) {
                return;
            }

            // The first entry becomes the chooser's target and the rest go in
            // EXTRA_INITIAL_INTENTS, so when only one app is found no chooser is shown.
            LabeledIntent intent = extraIntents.remove(0);
            if (extraIntents.isEmpty()) {
                context.startActivity(intent);
            } else {
                LabeledIntent[] extraArray = extraIntents.toArray(new LabeledIntent[extraIntents.size()]);
                Intent chooser = Intent.createChooser(intent, context.getString(R.string.chooser_title));
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraArray);
                context.startActivity(chooser);
            }
        }catch (Throwable e){
            Timber.d(e);
        }
    }
}
