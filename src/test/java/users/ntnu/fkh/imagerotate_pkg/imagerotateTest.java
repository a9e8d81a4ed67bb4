/*
 * Checks imagerotate through its Swing view: each test finds components by element name, clicks or
 * moves them, and then reads the model's public fields. Timed tests sleep while the simulation's
 * timer runs and compare the angle c before and after. Swing work goes through onEdt, which blocks
 * until the event thread has run the task. A fresh model is built before each test, and its exit
 * is run and its window disposed after.
 */
package users.ntnu.fkh.imagerotate_pkg;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.utils.LocaleItem;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.Euler;

import host.AppletHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class imagerotateTest {
	imagerotate model;

	/**
	 * invokeAndWait returns once the FutureTask has run, and get() then gives the result or throws
	 * an ExecutionException wrapping what the task threw, so an assertion failing inside a task
	 * still fails the test.
	 */
	static <T> T onEdt(Callable<T> task) throws Exception {
		FutureTask<T> future = new FutureTask<>(task);
		SwingUtilities.invokeAndWait(future);
		return future.get();
	}

	JButton button(String name) { return (JButton) model._view.getComponent(name); }

	/**
	 * doClick runs the listeners before returning, so the model has handled the action by the time
	 * click returns.
	 */
	void click(String name) throws Exception {
		onEdt(() -> { button(name).doClick(); return null; });
	}

	@Before public void start() throws Exception {
		model = onEdt(() -> new imagerotate(new String[0]));
	}

	@After public void close() throws Exception {
		// Ending the simulation before disposing the window keeps a running simulation from this
		// test out of the next one.
		onEdt(() -> { model._onExit(); ((JFrame) model._view.getComponent("drawingFrame")).dispose(); return null; });
	}

	@Test public void startOpensTheFrameAndTurnsThePictureUntilClosed() throws Exception {
		JFrame frame = (JFrame) model._view.getComponent("drawingFrame");
		assertEquals("Frame", frame.getTitle());
		// The title and size come from the model, not from the view constructor, which sets
		// neither.
		assertEquals(new Dimension(543, 476), frame.getSize());
		assertTrue(frame.isShowing());
		double c = onEdt(() -> model.c);
		// While running, the timer steps the model, so after 300 ms the angle must have grown.
		Thread.sleep(300);
		assertTrue(onEdt(() -> model.c) > c);
		// A WINDOW_CLOSING event, as from the close box, must leave the simulation paused.
		onEdt(() -> { frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)); return null; });
		assertTrue(model._simulation.isPaused());
	}

	/**
	 * The model starts running, so the first click pauses it and shows the play icon, and c stays
	 * exactly equal over 200 ms; the second click resumes it and c grows again.
	 */
	@Test public void playPauseButtonPausesAndResumes() throws Exception {
		JButton button = button("playPauseButton");
		click("playPauseButton");
		assertTrue(((ImageIcon) button.getIcon()).getDescription().endsWith("play.gif"));
		double c = onEdt(() -> model.c);
		Thread.sleep(200);
		assertEquals(c, onEdt(() -> model.c), 0);
		click("playPauseButton");
		assertTrue(((ImageIcon) button.getIcon()).getDescription().endsWith("pause.gif"));
		Thread.sleep(200);
		assertTrue(onEdt(() -> model.c) > c);
	}

	/**
	 * Everything runs in one event-thread task after pausing, so no timer step falls between the
	 * checks. Slider values are hundredths: setValue(200) gives T = 2.0 and w = 2π/2 = π. One step
	 * moves c, and the next button changes id. Reset then gives T = 0.8, w = 2π/0.8, id = 2, t = 0
	 * and slider value 80, while c keeps its stepped value.
	 */
	@Test public void sliderSetsThePeriodAndResetRestoresAllButTheAngle() throws Exception {
		JSlider slider = (JSlider) model._view.getComponent("sliderT");
		onEdt(() -> {
			model._pause();
			slider.setValue(200);
			assertEquals(2.0, model.T, 1e-9);
			assertEquals(Math.PI, model.w, 1e-9);
			assertEquals("T=2.00", ((TitledBorder) slider.getBorder()).getTitle());
			model._simulation.step();
			double c = model.c;
			button("buttonnext").doClick();
			button("resetButton").doClick();
			assertEquals(0.8, model.T, 0);
			assertEquals(2.0 * Math.PI / 0.8, model.w, 0);
			assertEquals(2, model.id);
			assertEquals(0, model.t, 0);
			assertEquals(c, model.c, 0);
			assertEquals(80, slider.getValue());
			return null;
		});
	}

	/**
	 * After pausing, seven clicks take id from 2 to 9, and one more wraps it to 0; img follows id.
	 */
	@Test public void nextButtonCyclesThePictureWhilePaused() throws Exception {
		JLabel label = (JLabel) model._view.getComponent("label");
		click("playPauseButton");
		for (int i = 0; i < 7; i++) click("buttonnext");
		assertEquals("id=9", label.getText());
		assertEquals("images/8029_4_alenbe01_9.jpg", model.img);
		click("buttonnext");
		assertEquals("id=0", label.getText());
		assertEquals("images/8029_4_alenbe01_0.jpg", model.img);
	}

	/**
	 * Each of the ten resources must resolve relative to the imagerotate class.
	 */
	@Test public void everyResourceIsOnTheClassPath() {
		assertEquals(10, imagerotate._getEjsResources().size());
		for (String resource : imagerotate._getEjsResources()) assertNotNull(resource, imagerotate.class.getResource(resource));
	}

	/**
	 * Covers two ways of hosting the applet. Shown in a frame with an eMersionURL parameter,
	 * drawingFrame becomes a JPanel inside the applet and an eMersion connection is made. Without
	 * a parent frame, drawingFrame stays a JFrame that is never displayable, its content pane sits
	 * inside the applet, and there is no connection. Afterwards, _initialize rebuilds img from id
	 * 5 and _reset sets id back to 2.
	 */
	@Test public void appletShowsTheViewInsideItselfWithOrWithoutParentFrame() throws Exception {
		onEdt(() -> {
			imagerotateApplet framed = new imagerotateApplet();
			JFrame host = AppletHost.show(framed, "eMersionURL=http://localhost/");
			assertTrue(framed._view.getComponent("drawingFrame") instanceof JPanel);
			assertTrue(SwingUtilities.isDescendingFrom(framed._view.getComponent("drawingFrame"), framed));
			assertNotNull(framed._simulation.eMersion);
			framed.stop();
			assertTrue(framed._simulation.isPaused());
			host.dispose();
			imagerotateApplet bare = new imagerotateApplet();
			bare.setStub(new AppletHost());
			bare.init();
			JFrame window = (JFrame) bare._view.getComponent("drawingFrame");
			assertFalse(window.isDisplayable());
			assertTrue(SwingUtilities.isDescendingFrom(window.getContentPane(), bare));
			assertNull(bare._simulation.eMersion);
			imagerotate appletModel = (imagerotate) bare._model;
			appletModel.id = 5;
			bare._initialize();
			assertEquals("images/8029_4_alenbe01_5.jpg", appletModel.img);
			bare._reset();
			assertEquals(2, appletModel.id);
			bare.stop();
			return null;
		});
	}

	/**
	 * -_lookAndFeel takes the next argument, either a short name or a class name, and the two
	 * decorate options switch default JFrame decoration on or off. The screen property is set to 7
	 * only for the second call, which must still complete.
	 */
	@Test public void optionsSetTheLookAndFeelAndAWrongScreenIsIgnored() {
		imagerotate._common_initialization(new String[] {"-_lookAndFeel", "Nimbus", "-_decorateWindows"});
		assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
		assertTrue(JFrame.isDefaultLookAndFeelDecorated());
		System.setProperty("screen", "7");
		imagerotate._common_initialization(new String[] {"-_doNotDecorateWindows", "-_lookAndFeel", MetalLookAndFeel.class.getName()});
		System.clearProperty("screen");
		assertEquals("Metal", UIManager.getLookAndFeel().getName());
		assertFalse(JFrame.isDefaultLookAndFeelDecorated());
	}

	/**
	 * getModelPane puts the model's view into a frame the caller owns; two paintings of that frame
	 * 300 ms apart must differ, so the picture turns there too.
	 */
	@Test public void modelPaneTurnsThePictureInsideAnotherWindow() throws Exception {
		JFrame other = onEdt(() -> {
			JFrame frame = new JFrame();
			frame.add(imagerotate.getModelPane(new String[0], frame));
			frame.pack();
			frame.setVisible(true);
			return frame;
		});
		// Paints the content pane into an off-screen image of 543 by 476 pixels and returns its
		// pixels row by row.
		Callable<int[]> pixels = () -> {
			BufferedImage image = new BufferedImage(543, 476, BufferedImage.TYPE_INT_RGB);
			other.getContentPane().paint(image.getGraphics());
			return image.getRGB(0, 0, 543, 476, null, 0, 543);
		};
		int[] before = onEdt(pixels);
		Thread.sleep(300);
		assertFalse(Arrays.equals(before, onEdt(pixels)));
		onEdt(() -> { other.dispose(); return null; });
	}

	/**
	 * With both pages disabled, a step changes neither c nor img, even though id is now 5. Once
	 * they are enabled again, the event solver found by page name is the one held by the page's
	 * ODE, and switching to Euler builds a new solver. One Euler step then adds exactly w·dt to c,
	 * and img follows id 5. An unknown page gives null from both getters, and the setters accept
	 * it without failing.
	 */
	@Test public void pagesCanBeDisabledAndSolversFoundByPageName() throws Exception {
		onEdt(() -> {
			model._pause();
			model._setPageEnabled("Evol Page", false);
			model._setPageEnabled("FixRel Page", false);
			double c = model.c;
			model.id = 5;
			model._simulation.step();
			assertEquals(c, model.c, 0);
			assertEquals("images/8029_4_alenbe01_2.jpg", model.img);
			model._setPageEnabled("Evol Page", true);
			model._setPageEnabled("FixRel Page", true);
			ODEInterpolatorEventSolver solver = model._getEventSolver("Evol Page");
			assertSame(solver, model._getODE("Evol Page").getEventSolver());
			model._setSolverClass("Evol Page", Euler.class);
			assertNotSame(solver, model._getEventSolver("Evol Page"));
			model._simulation.step();
			assertEquals(c + model.w * model.dt, model.c, 1e-9);
			assertEquals("images/8029_4_alenbe01_5.jpg", model.img);
			assertNull(model._getODE("Other"));
			assertNull(model._getEventSolver("Other"));
			model._setSolverClass("Other", Euler.class);
			model._setPageEnabled("Other", false);
			return null;
		});
	}

	/**
	 * dvalue keeps two decimals: 1.234 gives 1.23 and -1.236 gives -1.24. For page descriptions, a
	 * locale with no entry of its own falls back to the default entry; a page with only a Spanish
	 * entry gives null for French, and an unknown page gives null.
	 */
	@Test public void roundingAndPageDescriptions() {
		assertEquals(1.23, model.dvalue(1.234), 0);
		assertEquals(-1.24, model.dvalue(-1.236), 0);
		assertEquals(0, model.dvalue(0), 0);
		imagerotate._addHtmlPageInfo("Intro", "default", "Intro", "A picture turns");
		imagerotate._addHtmlPageInfo("Intro", "es", "Introduccion", "Una imagen gira");
		imagerotate._addHtmlPageInfo("Only", "es", "Solo", "");
		LocaleItem es = LocaleItem.getLocaleItem("es"), fr = LocaleItem.getLocaleItem("fr");
		assertEquals(es, model._getHtmlPageInfo("Intro", es).getLocaleItem());
		assertTrue(imagerotate._getHtmlPageClassInfo("Intro", fr).getLocaleItem().isDefaultItem());
		assertNull(imagerotate._getHtmlPageClassInfo("Only", fr));
		assertNull(imagerotate._getHtmlPageClassInfo("None", es));
	}
}
