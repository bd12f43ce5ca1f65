// Stand-in for a renamed library class that ShareDataHelper only names as a field's type.
package app.adapter;

public class ByteDetector {
}
