import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

/**
 * Tests training, prediction and the trie dump of the Model.
 */
public class ModelTest {

	/** Mixed case and punctuation are cleaned up; longer words come most frequent first.
	 */
	@Test
	public void predictsTrainedWordsByFrequency() {
		Model model = new Model();
		// Mixed case and trailing punctuation must fold into one word each, giving the 3, 2, 1, 1
		// counts below.
		model.train("The theory; there THE the. There, then!");
		List<Candidate<String, Integer>> predicted = model.predict("Th");
		assertEquals(4, predicted.size());
		String[] words = {"the", "there", "then", "theory"};
		int[] counts = {3, 2, 1, 1};
		// The two count-1 words are expected as then before theory.
		for (int i = 0; i < words.length; i++) {
			assertEquals(words[i], predicted.get(i).getKey());
			assertEquals(counts[i], (int) predicted.get(i).getVal());
		}
	}

	/** An empty prefix, a prefix of no letters and an unseen prefix predict nothing.
	 */
	@Test
	public void predictsNullWithoutKnownPrefix() {
		Model model = new Model();
		model.train("the there");
		assertNull(model.predict(""));
		// Digits, spaces and punctuation leave no letters to look up.
		assertNull(model.predict("12 ?"));
		assertNull(model.predict("tx"));
	}

	/** One line a node, two spaces a level, leaves followed by their count.
	 */
	@Test
	public void dumpsTrieOneNodePerLine() {
		Model model = new Model();
		model.train("ab ab c");
		// The root prints as "\0", and a has no count because it was never trained alone.
		assertEquals("\0\n  a\n    b: 2\n  c: 1\n", model.toString());
	}
}
