/**
 * Simple class representing a word and its frequency.
 * Word k and its frequency v.
 * @param <K>	Key datatype
 * @param <V>	Value datatype. Must be comparable!
 */
public class Candidate<K, V extends Comparable<V>> implements Comparable<Candidate<K, V>>{
	K key;
	V val;
	public Candidate(K key, V val){
		this.key = key;
		this.val = val;
	}
	
	/**
	 * Orders by value only, so candidates with different keys but equal values compare as equal.
	 */
	@Override
	public int compareTo(Candidate<K, V> o) {
		return val.compareTo(o.val);
	}
	
	public K getKey(){
		return key;
	}
	
	public V getVal(){
		return val;
	}
}
