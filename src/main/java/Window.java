/*
 * Builds a Swing window with a training area, a text area and a predictions label, all sharing one
 * Model created in the constructor and captured by the listeners. Pressing Enter in the training
 * area feeds its whole text to the model and clears it. In the text area, each key release looks
 * up the last word and lists up to three predictions with their counts, and Tab appends the rest
 * of the top prediction. Placeholder text is cleared on focus and restored when a field is left
 * empty.
 */
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class Window extends JFrame{

	private static final long serialVersionUID = 1L;
	private JTextArea trainField;
	private JTextArea textField;
	private JLabel trainLabel;
	private JLabel textLabel;
	private JLabel predictionsLabel;
	
	/** Creates a new GUI instance.
	 */
	public Window(){
		setTitle("Text Autocompleter");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(500,500);
		
		Model model = new Model();
		trainField = new JTextArea(10, 40);
		trainField.setText("Put input data here, then press Enter to process it!");
		textField = new JTextArea(10, 40);
		textField.setText("Enter text here, then press Tab to autocomplete your word!");
		trainLabel = new JLabel("Training Data:");
		textLabel = new JLabel("Text Field:");
		predictionsLabel = new JLabel("Top Predictions:");

		// Without this, Tab would move focus to the next component and never reach keyPressed.
		textField.setFocusTraversalKeysEnabled(false);
		textField.setLineWrap(true);
		trainField.setLineWrap(true);
		
		add(trainLabel);
		add(trainField);
		add(textLabel);
		add(textField);
		add(predictionsLabel);
		
		//Clears the placeholder text on focus and restores it when left empty
		trainField.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent e) {
				// Only the unchanged placeholder is cleared, so typed text survives refocusing.
				if (trainField.getText().trim().equals("Put input data here, then press Enter to process it!")) {
					trainField.setText("");
				}
			}
			@Override
			public void focusLost(FocusEvent e) {
				if (trainField.getText().trim().equals("")) {
					trainField.setText("Put input data here, then press Enter to process it!");
				}
			}
		});
		textField.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent e) {
				if (textField.getText().trim().equals("Enter text here, then press Tab to autocomplete your word!")) {
					textField.setText("");
				}
			}
			@Override
			public void focusLost(FocusEvent e) {
				if (textField.getText().trim().equals("")) {
					textField.setText("Enter text here, then press Tab to autocomplete your word!");
				}
			}
		});
		//If enter is pressed, add text content to model's training data
		trainField.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent e){
				if (e.getKeyChar() == '\n') {
					// The model accumulates counts across presses, so each Enter adds to earlier
					// training rather than replacing it.
					model.train(trainField.getText());
					trainField.setText("");
				}
			}
		});
		//When tab is pressed, autocomplete the current word with the model's top prediction
		textField.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
			}
			@Override
			public void keyPressed(KeyEvent e) {
				String fieldText = textField.getText();
				// An empty field yields '\0', which passes the whitespace check below.
				char lastChar = fieldText.length() != 0 ? fieldText.charAt(fieldText.length() - 1) : '\0';

				// No completion after a space or tab; consuming the event stops the Tab character
				// from being inserted.
				if (e.getKeyCode() == KeyEvent.VK_TAB && lastChar != ' ' && lastChar != '\t') {
					e.consume();
					// The -1 limit keeps trailing empty strings, so "hi." becomes ["hi", ""] and
					// the current word is empty, making predict return null instead of completing
					// "hi".
					String[] words = textField.getText().replaceAll("[^a-zA-Z]", " ").toLowerCase().split(" ", -1);
					String currentWord = words.length != 0 ? words[words.length - 1] : "";
					List<Candidate<String, Integer>> predictedWords = model.predict(currentWord);
					if (predictedWords != null && predictedWords.size() != 0) {
						// Prediction keys are full words beginning with the prefix, so for current
						// word "wor" and top key "world" this appends "ld".
						textField.append(predictedWords.get(0).getKey().substring(currentWord.length()));
					}	
				}
			}
			//Shows the top three predictions for the current word
			@Override
			public void keyReleased(KeyEvent e) {
				String fieldText = textField.getText();
				char lastChar = fieldText.length() != 0 ? fieldText.charAt(fieldText.length() - 1) : '\0';
				String[] words = fieldText.replaceAll("[^a-zA-Z]", " ").toLowerCase().split(" ", -1);
				String currentWord = words.length != 0 ? words[words.length - 1] : "";
				List<Candidate<String, Integer>> predictedWords = model.predict(currentWord);
				// Whitespace as the last character, or no match, resets the label to its bare
				// heading.
				if (predictedWords != null && predictedWords.size() != 0 && (lastChar != ' ' && lastChar != '\t')) {
					String text = "Top Predictions: ";
					for (int i = 0; i < 3 && i < predictedWords.size(); i++) {
						text += currentWord + predictedWords.get(i).getKey().substring(currentWord.length());
						text += " (" + predictedWords.get(i).getVal() + ")";
						// The comma is left off after the third entry or the last available one,
						// e.g. two predictions give "a (3), ab (1)".
						text += (i != 2 && i != predictedWords.size() - 1) ? ", " : "";
					}
					predictionsLabel.setText(text);
				}
				else {
					predictionsLabel.setText("Top Predictions: ");
				}
			}
		});
		
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setAutoCreateGaps(true);
		layout.setAutoCreateContainerGaps(true);
		
		// One parallel column horizontally and one sequence vertically stacks the five components
		// top to bottom at a shared width.
		GroupLayout.SequentialGroup hGroup = layout.createSequentialGroup();
		hGroup.addGroup(layout.createParallelGroup().
				addComponent(trainLabel).
				addComponent(trainField).
				addComponent(textLabel).
				addComponent(textField).
				addComponent(predictionsLabel));
		layout.setHorizontalGroup(hGroup);
		
		GroupLayout.SequentialGroup vGroup = layout.createSequentialGroup();
		vGroup.addComponent(trainLabel).
		addComponent(trainField).
		addComponent(textLabel).
		addComponent(textField).
		addComponent(predictionsLabel);
		layout.setVerticalGroup(vGroup);
		
		
		setLocationRelativeTo(null);
		pack();
		
		setVisible(true);
		// Focusing the content pane keeps either text area from gaining focus at startup and
		// clearing its placeholder.
		getContentPane().requestFocusInWindow();
	}

	public static void main(String[] args){
		// The frame is built on the event dispatch thread, where Swing components must be created.
		SwingUtilities.invokeLater(() -> new Window());
	}
}
