import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Basic autocompleter, using a Trie data structure to store words.
 * It is trained on input data, and returns a List of predicted words from a prefix.
 */
public class Model {
	/**
	 * Trie nodes.
	 */
	private class Node{
		/**
		 * Number of trained words whose path passes through this node. A new node starts at 1
		 * because creating it is the first such pass.
		 */
		private int frequency;
		private ArrayList<Node> children;
		private char c;
		private Node(char c){
			this.c = c;
			frequency = 1;
			children = new ArrayList<Node>();
		}
		/** Used for the predict method. Finds out the frequency of words originating at
		 * this node by recursing through its children.
		 **/
		private ArrayList<Candidate<String, Integer>> recoverStrings(ArrayList<Candidate<String, Integer>> results, String prefix) {
			prefix += c;
			if (children.size() == 0) {
				results.add(new Candidate<String, Integer>(prefix, frequency));
			}
			else {
				int sum = 0;
				for (Node child : children) {
					child.recoverStrings(results, prefix);
					sum += child.frequency;
				}
				// The children's frequencies count the words that continue past this node, so the
				// rest end here. After "car cart cart", 'r' holds 3 and its 't' child holds 2,
				// which gives "car" 1.
				if (sum != frequency) {
					results.add(new Candidate<String, Integer>(prefix, frequency - sum));
				}
			}
			return results;
		}
		@Override
		public String toString() {
			return toStringHelper(0);
		}
		/** Recursive helper for toString()
		 * @return	A prettified String representation of the trie
		 */
		private String toStringHelper(int depth) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < depth; i++) {
				sb.append("  ");
			}
			sb.append(c);
			// Frequency is printed only at leaves.
			if (children.size() == 0) {
				sb.append(": " + frequency);
			}
			sb.append("\n");
			for (Node child : children) {
				sb.append(child.toStringHelper(depth + 1));
			}
			return sb.toString();
		}
	}
	/**
	 * The root's character is never part of a word, because recovery starts at a matched node's
	 * children. Its frequency is never incremented.
	 */
	Node root = new Node('\0');
	/** Cleans up and parses the passed in input data, putting it into addWord()
	 * @param data	Passed in training data in raw form
	 */
	public void train(String data) {
		// Every non-letter becomes a space, so runs of separators yield empty strings. addWord
		// walks no characters for these and leaves the trie unchanged.
		String[] words = data.replaceAll("[^a-zA-Z]", " ").toLowerCase().split(" ");
		for (String word : words) {
			addWord(word);
		}
	}
	/** Trains the autocompleter on a given word
	 * @param word	Word to train on
	 */
	private void addWord(String word) {
		Node node = root;
		char[] chars = word.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			boolean found = false;
			char currentChar = chars[i];
			for (Node child : node.children) {
				if (child.c == currentChar) {
					child.frequency++;
					found = true;
					node = child;
					break;
				}
			}
			if (!found) {
				Node newChild = new Node(currentChar);
				node.children.add(newChild);
				node = newChild;
			}
		}
	}
	/** Searches the trie for a prefix, and returns an appropriately sorted 
	 * list of Strings if found.
	 * @param prefix	Prefix to search for
	 * @return			List of possible predictions in descending order of frequency
	 */
	public List<Candidate<String, Integer>> predict(String prefix) {
		prefix = prefix.replaceAll("[^a-zA-Z]", "").toLowerCase();
		// Returns null rather than an empty list when the prefix has no letters or is not in the
		// trie.
		if (prefix.equals("")) return null;
		ArrayList<Candidate<String, Integer>> arr = new ArrayList<Candidate<String, Integer>>();
		Node node = root;
		char[] chars = prefix.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			boolean found = false;
			for (Node child : node.children) {
				if (child.c == chars[i]) {
					node = child;
					found = true;
					break;			
				}
			}	
			if (!found) return null;
		}
		// Only the children are recovered, so a trained word equal to the whole prefix is not
		// itself listed.
		for (Node child : node.children) {
			arr.addAll(child.recoverStrings(new ArrayList<Candidate<String, Integer>>(), prefix));
		}
		// Sorting ascending and then reversing gives descending frequency. Because the sort is
		// stable, equal frequencies come out in reverse trie order.
		Collections.sort(arr);
		Collections.reverse(arr);
		return arr;
	}
	@Override
	public String toString() {
		return root.toString();
	}
}
