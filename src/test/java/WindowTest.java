import static org.junit.Assert.assertEquals;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the Window's fields with key and focus events, as a user would.
 */
public class WindowTest {
	private Window window;
	private JTextArea trainField;
	private JTextArea textField;
	private JLabel predictionsLabel;

	@Before
	public void setUp() throws Exception {
		// Swing components are built and read on the event thread, so setup waits for it.
		SwingUtilities.invokeAndWait(() -> {
			window = new Window();
			Component[] components = window.getContentPane().getComponents();
			// These indices follow the order in which Window adds its components.
			trainField = (JTextArea) components[1];
			textField = (JTextArea) components[3];
			predictionsLabel = (JLabel) components[4];
		});
	}

	@After
	public void tearDown() throws Exception {
		SwingUtilities.invokeAndWait(() -> window.dispose());
	}

	/** Dispatches an event on the event thread.
	 */
	private void send(Component target, AWTEvent event) throws Exception {
		// dispatchEvent calls the listeners directly, so no real focus or keyboard is needed.
		SwingUtilities.invokeAndWait(() -> target.dispatchEvent(event));
	}

	/** Puts text in a field and sends it a key event.
	 */
	private void key(JTextArea field, String text, int id, int code, char c) throws Exception {
		// The text is set first because the listeners read the field's text when the event
		// arrives.
		SwingUtilities.invokeAndWait(() -> field.setText(text));
		send(field, new KeyEvent(field, id, 0, 0, code, c));
	}

	/** Sets the training text and presses Enter.
	 */
	private void train(String text) throws Exception {
		// A KEY_TYPED event must carry VK_UNDEFINED, or the KeyEvent constructor throws.
		key(trainField, text, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, '\n');
	}

	/** Sets the text field's text and releases a key in it.
	 */
	private String predictions(String text) throws Exception {
		// The key code is arbitrary, since the field already holds the text.
		key(textField, text, KeyEvent.KEY_RELEASED, KeyEvent.VK_A, 'a');
		return predictionsLabel.getText();
	}

	/** Sets the text field's text and presses Tab.
	 */
	private String complete(String text) throws Exception {
		key(textField, text, KeyEvent.KEY_PRESSED, KeyEvent.VK_TAB, KeyEvent.CHAR_UNDEFINED);
		return textField.getText();
	}

	/** Enter trains the model and clears the field; an empty Enter trains nothing.
	 */
	@Test
	public void enterTrainsModelAndClearsField() throws Exception {
		train("");
		// An empty Enter leaves the model untrained, so no predictions appear.
		assertEquals("Top Predictions: ", predictions("th"));
		train("The there");
		assertEquals("", trainField.getText());
		assertEquals("Top Predictions: the (1), there (1)", predictions("th"));
	}

	/** Typing shows up to three predictions with counts, none for an unknown word or after a space or punctuation.
	 */
	@Test
	public void typingShowsTopThreePredictions() throws Exception {
		train("the the the there there then theory");
		// Four words match, but only the top three are shown. The capital Th still matches.
		assertEquals("Top Predictions: the (3), there (2), theory (1)", predictions("I think Th"));
		assertEquals("Top Predictions: ", predictions("I think xy"));
		assertEquals("Top Predictions: ", predictions("I think the "));
		assertEquals("Top Predictions: ", predictions("I think th."));
	}

	/** Tab completes the current word with the top prediction, and nothing without one or after a line break.
	 */
	@Test
	public void tabCompletesCurrentWord() throws Exception {
		train("the the there");
		// The typed Th is kept as typed and only the rest of the word is appended.
		assertEquals("I think The", complete("I think Th"));
		assertEquals("I think xy", complete("I think xy"));
		assertEquals("I think Th\n", complete("I think Th\n"));
	}

	/** Placeholders clear on focus and come back when a field is left empty.
	 */
	@Test
	public void placeholdersClearOnFocusAndReturnWhenEmpty() throws Exception {
		// The placeholders are read before any focus event clears them.
		String trainText = trainField.getText();
		String textText = textField.getText();
		for (JTextArea field : new JTextArea[] {trainField, textField}) {
			send(field, new FocusEvent(field, FocusEvent.FOCUS_GAINED));
			assertEquals("", field.getText());
			send(field, new FocusEvent(field, FocusEvent.FOCUS_LOST));
		}
		assertEquals("Put input data here, then press Enter to process it!", trainText);
		assertEquals(trainText, trainField.getText());
		assertEquals("Enter text here, then press Tab to autocomplete your word!", textText);
		assertEquals(textText, textField.getText());
	}
}
