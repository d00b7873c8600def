/*
 * Deprecated empty subclass of basecompat.CompatComponent, adding no members of its own.
 */
package legacy;

@Deprecated
public class LegacyBridgeOne extends basecompat.CompatComponent {

}
