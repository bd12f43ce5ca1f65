// Stand-in for RecyclerView's AdapterHelper.UpdateOp (renamed): an item of the pool.
package pool;

public class PoolItem {
}
