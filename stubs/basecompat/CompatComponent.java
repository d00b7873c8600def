// Stand-in for the obfuscated library base class that legacy.LegacyBridgeOne extends (the library is not served); it has no members because nothing calls any.
package basecompat;

public class CompatComponent {
}
