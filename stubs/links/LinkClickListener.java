// Stand-in: links.LinkClickListener is the code's name for Markwon's LinkResolver (resolve written onLinkClick); hands on to it.
package links;

import android.view.View;

import io.noties.markwon.LinkResolver;

public interface LinkClickListener extends LinkResolver {
    void onLinkClick(View view, String link);

    @Override
    default void resolve(View view, String link) {
        onLinkClick(view, link);
    }
}
