// Stand-in for the program's runtime library (not the original): a map that keeps insertion order;
// a key put again keeps its place.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Map {
	private LinkedHashMap<Object, Object> map;

	/** Makes a new empty map. */
	public void Initialize() {
		map = new LinkedHashMap<>();
	}

	public Object Put(Object key, Object value) {
		return map.put(key, value);
	}

	public Object Get(Object key) {
		return map.get(key);
	}

	public boolean ContainsKey(Object key) {
		return map.containsKey(key);
	}

	public Object Remove(Object key) {
		return map.remove(key);
	}

	public int getSize() {
		return map.size();
	}

	public Object GetKeyAt(int index) {
		return new ArrayList<>(map.keySet()).get(index);
	}

	public Object GetValueAt(int index) {
		return new ArrayList<>(map.values()).get(index);
	}
}
