/*
 * Builds the main window of a pie-menu test tool: it reads a PieConfig, turns it into a ring of
 * PieButtons centred in a panel, and routes menu commands, file dialogs and mouse presses to the
 * test and dialog objects it owns. Menu actions start and stop a PieTest, save its results as CSV,
 * and load or save the configuration as a .cfg file. Loading a configuration tears the pie down
 * and rebuilds it from the new settings. Every mouse press on the pie or its background is turned
 * into a button index and passed to the running test. Quitting or starting a new run first checks
 * whether the current results have been saved.
 */
package ObveLor;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileFilter;

/**
 * The class PieFrame creates
 * a user interface derived from
 * JFrame to provide a console
 * for the Pie Tool.
 */

public class PieFrame extends JFrame implements ActionListener, MouseListener, MouseMotionListener
{
	/**
	 * Directory that both file choosers open in; createPie sets it to the working directory.
	 */
	File path;
	/**
	 * Separate choosers for profiles and results, so each keeps its own file filter and last
	 * selection.
	 */
	JFileChooser mFileChooserProfile = new JFileChooser();
	JFileChooser mFileChooserResult = new JFileChooser();

	JMenuBar menuBar = new JMenuBar();

	JMenu menuDatei = new JMenu("Datei");
	JMenu menuTest = new JMenu("Test");
	JMenu menuEinstellungen = new JMenu("Einstellungen");
	JMenu menuHilfe = new JMenu("?");

	JMenuItem miExit = new JMenuItem("Beenden");
	JMenuItem miStart = new JMenuItem("Starten");
	JMenuItem miStop = new JMenuItem("Abbrechen");
	JMenuItem miSaveResults = new JMenuItem("Ergebnisse speichern...");
	JMenuItem miEditOptions = new JMenuItem("Ändern...");
	JMenuItem miHelp = new JMenuItem("Hilfe...");
	JMenuItem miLoadOptions = new JMenuItem("Laden...");
	JMenuItem miSaveOptions = new JMenuItem("Speichern...");

	/**
	 * piePanel holds only the pie buttons, and basicPanel centres piePanel and fills the rest of
	 * the content pane with the background colour.
	 */
	JPanel piePanel = new JPanel();
	JPanel basicPanel = new JPanel();
	Container container;
	GridBagConstraints c;

	/**
	 * Created in the constructor, with config first, because the other four and createPie all read
	 * from it.
	 */
	PieConfig config = null;
	PieOptions po = null;
	PieHelp ph = null;
	PieTestPerson ptp = null;
	PieTest pt = null;

	int numberOfPies;
	int diameter;
	Color pieClickColor;
	Color pieColor;
	Color pieLineColor;
	Color pieBgColor;
	Color pieFontColor;
	Color pieHighlightColor;
	String[] pieLabel;
	/**
	 * Rebuilt by every createPie call; index i is the button created with the number i + 1.
	 */
	PieButton[] butt;
	boolean pieRendering;

	/**
	 * Creates a new X-coordinate which is recorded
	 * by PieFrame when mouse moves and an event is generated.
	 */
	int xCoord;
	/**
	 * Creates a new Y-coordinate which is recorded
	 * by PieFrame when mouse moves and an event is generated.
	 */
	int yCoord;

	/**
	 * Creates a Glass Pane to be placed in front
	 * of PieFrame's JPanel.
	 */
	static JPanel glass;
	/**
	 * Creates a JButton to be used for signalizating when the
	 * test shall be started.
	 */
	static JButton startButton;

       Image icon = Toolkit.getDefaultToolkit().getImage("icon.png");
	
	/**
	 * Creates a PieFrame.  This constructor places Menubar
	 * (with all possible menus in it) and lower frame.  Further more
	 * all ActionListeners are added.  Adds two file filters
	 * for profiles (cfg) and results (csv) to JFileChoosers.
	 *
	 * @param mHeight The height of the JMenuBar.
	 */
	public PieFrame(int mHeight)
	{
		// The order of steps below matters: createPie sets both c and container, so it must run
		// before piePanel and basicPanel are added with them.
		super("P.NUT - Pie Navigation User Testing");
		this.setIconImage(icon);
		menuBar.add(menuDatei);
		menuBar.add(menuTest);
		menuBar.add(menuEinstellungen);
		menuBar.add(menuHilfe);

		miExit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK));
		miStart.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK));
		miStop.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));
		miSaveResults.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
		miEditOptions.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
		miSaveOptions.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK));
		miLoadOptions.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_MASK));
		miHelp.setAccelerator(KeyStroke.getKeyStroke("F1"));

		menuDatei.add(miExit);
		menuTest.add(miStart);
		menuTest.add(miStop);
		menuTest.addSeparator();
		menuTest.add(miSaveResults);
		menuTest.add(miEditOptions);
		menuEinstellungen.add(miLoadOptions);
		menuEinstellungen.add(miSaveOptions);
		menuEinstellungen.addSeparator();
		menuEinstellungen.add(miEditOptions);
		menuHilfe.add(miHelp);

		miExit.addActionListener(this);
		miStart.addActionListener(this);
		miStop.addActionListener(this);
		miSaveResults.addActionListener(this);
		miEditOptions.addActionListener(this);
		miHelp.addActionListener(this);
		miLoadOptions.addActionListener(this);
		miSaveOptions.addActionListener(this);

		setJMenuBar(menuBar);

		config = new PieConfig();
		ph = new PieHelp(this);
		ph.setModal(true);
		po = new PieOptions(config, this);
		po.setModal(true);
		// PieTest must exist before PieTestPerson, which receives it; the options, help and
		// test-person dialogs are modal, so showing them blocks their caller until they close.
		pt = new PieTest(this, config);
		ptp = new PieTestPerson(this, pt);
		ptp.setModal(true);

		basicPanel.setLayout(new GridBagLayout());
		basicPanel.addMouseListener(this);
		basicPanel.addMouseMotionListener(this);

		// Reads the configuration and fills piePanel with buttons; it also sets the frame size and
		// disables Stop and Save Results.
		createPie();

		// The constraints from createPie give weight 1.0 in both directions with CENTER and NONE,
		// so piePanel stays at its preferred size in the middle of basicPanel.
		basicPanel.add(piePanel, c);

		container.add(basicPanel);

		// Leaves a 200 pixel margin around the pie; for example, a diameter of 100 gives a 400 x
		// 400 frame.
		setSize(new Dimension((2 * diameter) + 200, (2 * diameter) + 200));

		invalidate();
		validate();

		// filter for loading profiles
		PieExtensionFilter cfg_filter = new PieExtensionFilter();
		cfg_filter.addExtension("cfg");
		cfg_filter.setDescription("Konfigurationsdatei (*.cfg)");

		PieExtensionFilter csv_filter = new PieExtensionFilter();
		csv_filter.addExtension("csv");
		csv_filter.setDescription("Comma Separated Values (*.csv)");

		mFileChooserProfile.setFileFilter(cfg_filter);
		mFileChooserResult.setFileFilter(csv_filter);

		// The start button lives on the hidden glass pane and is made visible elsewhere; its click
		// begins the actual test run in actionPerformed.
		startButton = new PieStartButton("", mHeight);
		startButton.addActionListener(this);
		startButton.setFocusable(false);

		// glass and startButton are static, so each new PieFrame replaces the ones from any
		// earlier frame.
		glass = (JPanel) getGlassPane();
		glass.setLayout(new GridBagLayout());
		glass.add(startButton);
		glass.setVisible(false);

		xCoord = 0;
		yCoord = 0;
	}

	/**
	 * Creates Pies into the JPanel and defines
	 * height and width of PieFrame depending on
	 * diameter of the Pies.
	 */
	public void createPie()
	{
		// Reset on every rebuild, so the choosers always reopen in the working directory.
		path = new File(System.getProperty("user.dir"));

		numberOfPies = config.getNumberOfPies();
		diameter = config.getDiameter();
		pieClickColor = config.getPieClickColor();
		pieColor = config.getPieColor();
		pieLineColor = config.getPieLineColor();
		pieBgColor = config.getPieBgColor();
		pieFontColor = config.getPieFontColor();
		pieHighlightColor = config.getPieHighlightColor();
		pieLabel = config.getPieLabels();
		// pieLabel must hold at least numberOfPies entries, because the loop below indexes it up
		// to numberOfPies - 1.
		butt = new PieButton[numberOfPies];
		pieRendering = config.getRendering();
		// With no layout manager on piePanel, the position and size of each button are left to
		// PieButton itself.
		piePanel.setLayout(null);
		for (int i = 0; i < numberOfPies; i++)
		{
			// Each button receives its 1-based position and the total count along with the
			// colours, so it can draw its own segment of the pie.
			butt[i] = new PieButton(pieLabel[i], diameter, numberOfPies, i + 1, pieClickColor, pieColor, pieLineColor, pieFontColor, pieRendering);
			// The frame listens on every button and on basicPanel, so presses on a segment and
			// presses on the background both reach mousePressed.
			butt[i].addMouseListener(this);
			butt[i].addMouseMotionListener(this);
			butt[i].setFocusable(false);
			piePanel.add(butt[i]);
		}
		container = getContentPane();
		basicPanel.setBackground(pieBgColor);
		piePanel.setBackground(pieBgColor);
		// A fresh constraints object, which the constructor uses when it first adds piePanel to
		// basicPanel.
		c = new GridBagConstraints();
		c.gridx = 0; c.gridy = 0;
		c.weighty = 1.0;
		c.weightx = 1.0;
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.CENTER;

		// Two pixels larger than the pie's diameter span: a diameter of 100 gives a 202 x 202
		// panel whose centre lies at 101, the diameter + 1 offset used by the mouse handlers.
		piePanel.setPreferredSize(new Dimension((2 * diameter) + 2, (2 * diameter) + 2));
		setSize(new Dimension((2 * diameter) + 200, (2 * diameter) + 200));
		// No test has run yet for this pie, so there is nothing to stop or save.
		miStop.setEnabled(false);
		miSaveResults.setEnabled(false);
	}
	/**
	 * Removes all buttons in PiePanel.
	 */
	public void destroyPie()
	{
		piePanel.removeAll();
	}
	/**
	 * Add panel with Pie on it
	 * and do a repaint.
	 */
	public void showPie()
	{
		basicPanel.add(piePanel);
		repaint();
	}
	/**
	 * Removes panel with Pie on it
	 * and do a repaint.
	 */
	public void hidePie()
	{
		basicPanel.remove(piePanel);
		repaint();
	}
	/**
	 * This is used for ActionListening. Depending on the event's source
	 * something is done.
	 *
	 * @param ae ActionEvent to be performed.
	 */
	public void actionPerformed(ActionEvent ae)
	{
		// Each branch below compares the event source with one menu item or the start button; only
		// one of them can match.
		if (ae.getSource() == miExit)
		{
			closePieFrame();
		}
		if (ae.getSource() == miStart)
		{
			// A run may start only when the previous results are saved or the user discards them;
			// Yes saves first and starts only if the save succeeded, No starts without saving, and
			// Cancel does nothing.
			if (pt.getIsSaved())
			{
				// During a run the options menus are locked, so the configuration cannot change
				// under the test.
				miStart.setEnabled(false);
				miStop.setEnabled(true);
				miEditOptions.setEnabled(false);
				miLoadOptions.setEnabled(false);
				miSaveOptions.setEnabled(false);
				miSaveResults.setEnabled(false);
				ptp.reset();
				ptp.show();
			}
			else
			{
				int q = JOptionPane.showConfirmDialog(null, "Ein Ergebnis wurde nicht gespeichert. Soll das Ergebnis jetzt gespeichert werden?", "Ergebnis wurde nicht gespeichert", JOptionPane.YES_NO_CANCEL_OPTION);
				if (q == JOptionPane.YES_OPTION)
				{
					getSaveFileNameCSV("neu.csv");
					if (pt.getIsSaved())
					{
						miStart.setEnabled(false);
						miStop.setEnabled(true);
						miEditOptions.setEnabled(false);
						miLoadOptions.setEnabled(false);
						miSaveOptions.setEnabled(false);
						miSaveResults.setEnabled(false);
						ptp.reset();
						ptp.show();
					}
				}
				else if (q == JOptionPane.NO_OPTION)
				{
					miStart.setEnabled(false);
					miStop.setEnabled(true);
					miEditOptions.setEnabled(false);
					miLoadOptions.setEnabled(false);
					miSaveOptions.setEnabled(false);
					miSaveResults.setEnabled(false);
					ptp.reset();
					ptp.show();
				}
			}
		}
		if (ae.getSource() == miStop)
		{
			// Marked as saved so the aborted run's data does not trigger the unsaved-results
			// prompt on the next start or on exit.
			pt.reset();
			pt.setIsSaved(true);
			miStop.setEnabled(false);
			miStart.setEnabled(true);
			miEditOptions.setEnabled(true);
			miLoadOptions.setEnabled(true);
			miSaveOptions.setEnabled(true);
			miSaveResults.setEnabled(false);
		}
		if (ae.getSource() == miSaveResults)
		{
			getSaveFileNameCSV("neu.csv");
		}
		if (ae.getSource() == miEditOptions)
		{
			po.setSize(400, 400);
			po.show();
		}
		if (ae.getSource() == miHelp)
		{
			ph.center();
			ph.show();
		}
		if (ae.getSource() == miLoadOptions)
		{
			// Clearing the directory before setting it again makes the chooser apply path even
			// when it already points there.
			mFileChooserProfile.setCurrentDirectory(null);
			mFileChooserProfile.setCurrentDirectory(path);
			int result = mFileChooserProfile.showOpenDialog(this);
			mFileChooserProfile.setMultiSelectionEnabled(false);
			if (result == JFileChooser.APPROVE_OPTION)
			{
				String filename = mFileChooserProfile.getSelectedFile().getPath();
				config.readConfigFile(filename);
				// The pie is rebuilt in this order: hide, empty, rebuild from the new config,
				// show, then relayout; po.loadConfiguration then brings the options dialog in line
				// with the loaded values.
				hidePie();
				destroyPie();
				createPie();
				showPie();
				invalidate();
				validate();
				po.loadConfiguration();
			}
		}
		if (ae.getSource() == miSaveOptions)
		{
			getSaveFileNameCFG("neu.cfg");
		}
		if (ae.getSource() == startButton)
		{
			// Hiding the glass pane gives the pie back its mouse input; the test runs on its own
			// thread, so this handler returns at once and the event thread stays free to deliver
			// presses to pt.
			glass.setVisible(false);
			Thread tr1 = new Thread()
			{
				public void run()
				{
					pt.init();
					pt.start();
				}
			};
			tr1.start();
		}
	}
	/**
	 * Opens JFileChooser to choose the name and position
	 * for profile to be saved.
	 *
	 * @param filename The name which shall be displayed in JFileChooser.
	 */
	public String getSaveFileNameCFG(String filename)
	{
		// Returns the chosen file name after writing the configuration, or an empty string when
		// the dialog is cancelled.
		mFileChooserProfile.setCurrentDirectory(null);
		mFileChooserProfile.setCurrentDirectory(path);

		// A file of this name in the working directory is preselected only if it already exists.
		File f = new File(filename);
		if (f.exists())
			mFileChooserProfile.setSelectedFile(f);
		int ret = mFileChooserProfile.showSaveDialog(this);
		if (ret == JFileChooser.APPROVE_OPTION) // if user approved the selection
		{
			File sel = mFileChooserProfile.getSelectedFile();
			// isWriteable asks before overwriting; if the user declines, the dialog opens again
			// with the same name, and this call still returns an empty string.
			if (this.isWriteable(sel))
			{
				config.writeConfigFile(mFileChooserProfile.getSelectedFile().getPath());
				return mFileChooserProfile.getSelectedFile().getName();
			}
			else
			{
				getSaveFileNameCFG(sel.getName());
			}
		}
		return "";
	}
	/**
	 * Opens JFileChooser to choose the name and position
	 * for results to be saved.
	 *
	 * @param filename The name which shall be displayed in JFileChooser.
	 */
	public String getSaveFileNameCSV(String filename)
	{
		mFileChooserResult.setCurrentDirectory(null);
		mFileChooserResult.setCurrentDirectory(path);

		File f = new File(filename);
		if (f.exists())
			mFileChooserResult.setSelectedFile(f);
		int ret = mFileChooserResult.showSaveDialog(this);
		if (ret == JFileChooser.APPROVE_OPTION) // if user approved the selection
		{
			// Callers judge success by pt.getIsSaved() rather than by the returned name, since a
			// retried save through the recursive call still returns an empty string.
			File sel = mFileChooserResult.getSelectedFile();
			if (this.isWriteable(sel))
			{
				// Marking the results saved lets the next start and exit go ahead without a
				// prompt, and Save Results stays disabled until new results exist; a failed
				// write leaves them unsaved.
				if (pt.pieTestResults.writeFiles(mFileChooserResult.getSelectedFile().getPath()))
				{
					pt.setIsSaved(true);
					miSaveResults.setEnabled(false);
				}
				return mFileChooserResult.getSelectedFile().getName();
			}
			else
			{
				getSaveFileNameCSV(sel.getName());
			}
		}
		return "";
	}
	/**
	 * Checks if file may be written; asks before
	 * overwriting an existing file.
	 *
	 * @param f The file to be checked.
	 */
	private boolean isWriteable(File f)
	{
		// A file that does not exist yet can always be written; an existing one needs the user's
		// consent.
		if (f.exists())
		{
			return this.setQuestionDialog(this, "Soll die Datei " + f.getName() + " wirklich überschrieben werden?");
		}
		else
		{
			return true;
		}
	}
	/**
	 * Opens a modal dialog with 
	 * yes/no buttons.
	 *
	 * @param parent The parent for this dialog.
	 * @param s The String to display as label in this dialog.
	 */
	public boolean setQuestionDialog(JFrame parent, String s)
	{
		// Index 0 of the options array is "Ja" and index 1 is "Nein".
		Object[] o = { "Ja", "Nein" };
		int res = JOptionPane.showOptionDialog(
			parent,
			s,
			"",
			JOptionPane.YES_NO_OPTION,
			JOptionPane.WARNING_MESSAGE,
			null,
			o,
			"Yes");
		// Only the "Ja" button, at index 0, consents; "Nein", Escape and closing the dialog refuse.
		if (res != 0)
		{
			return false;
		}
		return true;
	}
	/**
	 * Sets look and feel and menu height depending on
	 * the operating system and shows the frame.
	 *
	 * @param args Parameters.
	 */
	public static void main(String[] args)
	{
		String osName = System.getProperty("os.name");
		// menuHeight is set only after setLookAndFeel returns, so if that call throws, the default
		// look and feel stays in place and the height remains 21.
		int menuHeight = 21;
		try
		{
			// Only an exact os.name of "Windows 2000" selects the Windows look; every other system
			// gets Motif with a taller menu height of 35.
			if (osName.equals("Windows 2000"))
			{
				UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
				menuHeight = 21;
			}
			else
			{
				UIManager.setLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
				menuHeight = 35;
			}
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (InstantiationException e)
		{
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		catch (UnsupportedLookAndFeelException e)
		{
			e.printStackTrace();
		}
		PieFrame window = new PieFrame(menuHeight);
		// The window does not close by itself, so every close request goes through closePieFrame
		// and can still be cancelled while results are unsaved.
		window.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		WindowListener wl = new WindowAdapter()
		{
			public void windowClosing(WindowEvent we)
			{
				window.closePieFrame();
			}
		};
		window.addWindowListener(wl);
		window.setVisible(true);
	}
	/**
	 * Depending on mouse's position it's platform dependent position in
	 * PieFrame and it's position on or beside buttons' border
	 * is detected and the position is stored as X- and Y-Coordinate.
	 *
	 * @param me MouseEvent to be recognized.
	 */
	public void mouseMoved(MouseEvent me)
	{
		if (me.getSource() == basicPanel)
		{
			// Presses on the background are measured from basicPanel's centre, which is also where
			// piePanel sits.
			xCoord = me.getX() - basicPanel.getWidth() / 2;
			yCoord = me.getY() - basicPanel.getHeight() / 2;
		}
		else
		{
			// Presses on a button are measured from the point diameter + 1 from its corner; for
			// example, with a diameter of 100, a point at (150, 80) becomes (49, -21).
			xCoord = me.getX() - diameter - 1;
			yCoord = me.getY() - diameter - 1;
		}
	}
	/**
	 * For mouse tracking.
	 *
	 * @param me MouseEvent to be recognized.
	 */
	public void mouseClicked(MouseEvent me)
	{
	}
	/**
	 * For mouse tracking.
	 *
	 * @param me MouseEvent to be recognized.
	 */
	public void mouseEntered(MouseEvent me)
	{
	}
	/**
	 * For mouse tracking.
	 *
	 * @param me MouseEvent to be recognized.
	 */
	public void mouseExited(MouseEvent me)
	{
	}
	/**
	 * Detects if a button has been pressed. If not,
	 * little circle in center of Pie is pressed.
	 *
	 * @param me MouseEvent to be recognized.
	 */
	public void mousePressed(MouseEvent me)
	{
		if (me.getSource() != basicPanel)
		{
			xCoord = me.getX() - diameter - 1;
			yCoord = me.getY() - diameter - 1;
			// The index passed to pt is the 0-based array position, one less than the number the
			// button was built with.
			for (int i = 0; i < butt.length; i++)
			{
				if (me.getSource() == butt[i])
				{
					pt.setPressedButton(i);
				}
			}
		}
		else
		{
			xCoord = me.getX() - basicPanel.getWidth() / 2;
			yCoord = me.getY() - basicPanel.getHeight() / 2;
			// -2 tells the test that the background was pressed rather than any pie button.
			pt.setPressedButton(-2);
		}
		// Called after every press, whether on a button or on the background, once the pressed
		// index has been recorded.
		pt.mousePressed();
	}
	/**
	 * For mouse tracking.
	 *
	 * @param me MouseEvent to be recognized.
	 */
	public void mouseReleased(MouseEvent me)
	{
	}
	/**
	 * For mouse tracking.
	 *
	 * @param me MouseEvent to be recognized.
	 */
	public void mouseDragged(MouseEvent me)
	{
	}
	/**
	 * Enables filtering for only showing Files with a certain
	 * extension, e.g. *.cfg or *.csv.
	 */
	static class PieExtensionFilter extends FileFilter
	{
		/** The description of this filter. For example: JPG Images */
		private String description;
		/** The extensions file extensions of the given type. For example: jpg */
		private ArrayList<String> extensions;
		/**
		 * Sole constructor.
		 *
		 */
		PieExtensionFilter()
		{
			description = "";
			extensions = new ArrayList<String>();
		}
		/** Adds a file extension to this filter. */
		public void addExtension(String extension)
		{
			// Extensions are stored lower-case with a leading dot, so "cfg" and ".CFG" both become
			// ".cfg".
			if (!extension.startsWith("."))
			{
				extension = "." + extension; // append "." to extension if not already existing
			}
			extensions.add(extension.toLowerCase());
		}
		/** Sets the description of this filter. */
		public void setDescription(String aDescription)
		{
			description = aDescription;
		}
		/** Gets the description of this filter. */
		public String getDescription()
		{
			return description;
		}
		/** Returns wheter this filter accepts the given file resp. directory. */
		public boolean accept(File f)
		{
			// Directories always pass, so the user can still navigate between folders in the
			// chooser.
			if (f.isDirectory())
				return true;
			// Matching ignores case, so "Test.CFG" is accepted by a filter holding ".cfg".
			String name = f.getName().toLowerCase();
			for (int i = 0; i < extensions.size(); i++)
			{
				if (name.endsWith(extensions.get(i)))
				{
					return true;
				}
			}
			return false;
		}
	}

	public void closePieFrame()
	{
		// The program exits when results are saved, when the user picks No, or when Yes leads to a
		// successful save; Cancel, or a save that does not complete, keeps the window open.
		if (!pt.getIsSaved())
		{
			int q = JOptionPane.showConfirmDialog(null, "Ein Ergebnis wurde nicht gespeichert. Soll das Ergebnis jetzt gespeichert werden?", "Ergebnis wurde nicht gespeichert", JOptionPane.YES_NO_CANCEL_OPTION);
			if (q == JOptionPane.YES_OPTION)
			{
				getSaveFileNameCSV("neu.csv");
				if (pt.getIsSaved())
				{
					System.exit(0);
				}
			}
			else if (q == JOptionPane.NO_OPTION)
			{
				System.exit(0);
			}
		}
		else
		{
			System.exit(0);
		}
	}
}
