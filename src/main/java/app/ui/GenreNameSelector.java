/*
 * One-argument function that returns a VideoInfoTag's tag name, which VideoList uses to join the
 * getTags5 list; its one shared instance is built when the class loads.
 */
package app.ui;

import com.live.qiusuba.data.VideoInfoTag;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GenreNameSelector extends Lambda implements Function1
{
	public static final GenreNameSelector instance;

	static {
		instance = new GenreNameSelector();
	}

	public GenreNameSelector() {
		super(1);
	}

	@Override
	public final Object invoke(final Object o) {
		final VideoInfoTag tag = (VideoInfoTag)o;
		// A null tag fails here, before getTagName is called.
		Intrinsics.checkNotNullParameter(tag, "it");
		return tag.getTagName();
	}
}
