/*
 * Exposes the held context both through the generic provider method and through a typed getter.
 * Both paths reject a null context via checkNotNull. Other providers cast to this class to use the
 * typed getter.
 */
package appupdate;

import android.content.Context;
import playcore.Preconditions;
import playcore.Provider;

public final class ContextModuleProvider implements Provider {
	private final ContextHolder contextHolder;

	public ContextModuleProvider(ContextHolder contextHolder) {
		this.contextHolder = contextHolder;
	}

	@Override
	public final Object get() {
		Context context = contextHolder.getContext();
		Preconditions.checkNotNull(context);
		return context;
	}

	public final Context getContext() {
		Context context = contextHolder.getContext();
		Preconditions.checkNotNull(context);
		return context;
	}
}
