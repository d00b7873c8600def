/*
 * Holds a single public integer constant named resId.
 */
package resourceids;

public final class ResourceIds {
	public static final int resId = 2131230864;
}
