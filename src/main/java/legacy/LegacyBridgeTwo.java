/*
 * Deprecated empty subclass of baselegacy.LegacyComponent, adding no members of its own.
 */
package legacy;

@Deprecated
public class LegacyBridgeTwo extends baselegacy.LegacyComponent {

}
