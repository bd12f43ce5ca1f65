// Stand-in for androidx.arch.core.util.Function (renamed).
package function;

public interface Mapper {
    Object apply(Object input);
}
