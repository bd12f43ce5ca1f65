// Stand-in for protobuf-lite's ExtensionRegistryLite.
package proto;

public class ExtensionTable {
}
