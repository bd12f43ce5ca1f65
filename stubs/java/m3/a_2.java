// Stand-in for an AGConnect config interface the reader also implements.
package m3;

public interface a_2 {
}
