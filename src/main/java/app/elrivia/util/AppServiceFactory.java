/*
 * Markwon link resolver that opens a tapped link in an ACTION_VIEW intent. Text that URLUtil does
 * not accept as a valid URL is treated as relative and appended to a fixed base URL, so a link
 * such as "docs/a" opens the base followed by "docs/a".
 */
package app.elrivia.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import kotlin.jvm.internal.Intrinsics;

import io.noties.markwon.LinkResolver;

public final class AppServiceFactory implements LinkResolver {
    public final Context context;

    public AppServiceFactory(Context context) {
        this.context = context;
    }

    @Override
    public void resolve(View view, String link) {
        Context context2 = this.context;
        Intrinsics.checkNotNullParameter(context2, "$context");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(link, "link");
        if (!URLUtil.isValidUrl(link)) {
            link = "https://app.staging.example/".concat(link);
        }
        Intrinsics.checkNotNull(link);
        context2.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(link)));
    }
}
