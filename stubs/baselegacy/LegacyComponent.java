// Stand-in for the obfuscated library base class that legacy.LegacyBridgeTwo extends (the library is not served); it has no members because nothing calls any.
package baselegacy;

public class LegacyComponent {
}
