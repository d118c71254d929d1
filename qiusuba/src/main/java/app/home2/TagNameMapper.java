/*
 * A stateless one-argument function, shared through INSTANCE, that casts its argument to
 * VideoInfoTag and returns getTagName(). Any other argument type fails the cast.
 */
package app.home2;

import com.live.qiusuba.data.VideoInfoTag;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TagNameMapper extends Lambda implements Function1 {
    public static final TagNameMapper INSTANCE = new TagNameMapper();

    @Override
    public final Object invoke(Object tag) {
        return ((VideoInfoTag) tag).getTagName();
    }

    public TagNameMapper() {
        super(1);
    }
}
