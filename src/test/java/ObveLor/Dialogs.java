package ObveLor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Answers the program's modal dialogs from a background thread, as a user would. */
final class Dialogs {

	/** Waits for the next showing dialog that is or holds a T, runs the action on it in the event thread and hands the T on. */
	static <T extends Component> CompletableFuture<T> next(Class<T> type, Consumer<T> action) {
		CompletableFuture<T> result = new CompletableFuture<>();
		Thread t = new Thread(() -> {
			long end = System.currentTimeMillis() + 10000;
			try {
				while (System.currentTimeMillis() < end) {
					for (Window w : Window.getWindows()) {
						T c = !(w instanceof Dialog) || !w.isShowing() ? null : type.isInstance(w) ? type.cast(w) : find(w, type);
						if (c != null) {
							SwingUtilities.invokeAndWait(() -> action.accept(c));
							result.complete(c);
							return;
						}
					}
					Thread.sleep(50);
				}
				result.completeExceptionally(new AssertionError("no dialog with a " + type.getSimpleName()));
			} catch (Exception e) {
				result.completeExceptionally(e);
			}
		});
		t.setDaemon(true);
		t.start();
		return result;
	}

	/** Answers the next JOptionPane with the given value and returns its message. */
	static CompletableFuture<String> option(Object value) {
		return next(JOptionPane.class, p -> p.setValue(value)).thenApply(p -> p.getMessage().toString());
	}

	/** Picks the file in the next file chooser, or cancels it when file is null. */
	static CompletableFuture<JFileChooser> chooser(File file) {
		return next(JFileChooser.class, c -> {
			if (file == null) {
				c.cancelSelection();
			} else {
				c.setSelectedFile(file);
				c.approveSelection();
			}
		});
	}

	/** Waits for the next showing dialog of the given class, runs the action and hands the dialog on. */
	static <T extends Dialog> T shown(Class<T> type, Consumer<T> action) throws Exception {
		return get(next(type, action));
	}

	static <T extends Component> T find(Container root, Class<T> type) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c))
				return type.cast(c);
			if (c instanceof Container) {
				T found = find((Container) c, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Runs the action in the event thread and waits for it. */
	static void edt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	/** Runs the action in the event thread without waiting, for actions that open a modal dialog. */
	static void later(Runnable action) {
		SwingUtilities.invokeLater(action);
	}

	/** Waits up to five seconds for work that another thread of the program finishes. */
	static void until(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end)
			Thread.sleep(20);
	}

	static <T> T get(CompletableFuture<T> f) throws Exception {
		return f.get(10, TimeUnit.SECONDS);
	}
}
