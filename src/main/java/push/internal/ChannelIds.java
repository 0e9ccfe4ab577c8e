/*
 * Builds a notification channel id from "acme_", the category lowercased with Locale.ROOT (or
 * "general" when the category is null) and "_quiet" for quiet channels; for example "Chat" with
 * quiet true gives "acme_chat_quiet".
 */
package push.internal;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class ChannelIds {
    public static String channelId(String category, boolean quiet) {
        StringBuilder sb = new StringBuilder("acme_");
        String lowerCase = (category == null ? "general" : category).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        sb.append(lowerCase);
        sb.append(quiet ? "_quiet" : "");
        return sb.toString();
    }
}
