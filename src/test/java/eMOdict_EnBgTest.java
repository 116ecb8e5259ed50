import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;

/** Runs eMOdict_EnBg in MicroEmulator's headless phone and acts through its commands, as the soft keys do. */
public class eMOdict_EnBgTest {
    /**
     * The main form's first item, fetched again in start for each test; translate writes the word
     * here before invoking the translate command.
     */
    private TextField field;

    @Before
    public void start() throws Exception {
        Headless.main(new String[] {"eMOdict_EnBg"});
        Alert copyrightWin = (Alert) current();
        assertTrue(copyrightWin.getString().contains("еMO DictX ver. 1.1\n Copyright(c) 2006"));
        Form mainForm = (Form) press("OK");
        assertEquals("eMO DictX EN->BG", mainForm.getTitle());
        field = (TextField) mainForm.get(0);
    }

    /** The running MIDlet's display: eMOdict_EnBg's, or the launcher's once it has ended. */
    private DisplayAccess phone() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** What the phone shows once the events queued so far are done. */
    private Displayable current() throws Exception {
        // callSerially runs countDown only after the events already queued, so an open latch means
        // earlier commands are handled. The five-second limit makes a stuck display fail the test
        // instead of hanging it.
        CountDownLatch done = new CountDownLatch(1);
        phone().getDisplay().callSerially(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return phone().getCurrent();
    }

    private Displayable press(String label) throws Exception {
        Displayable d = current();
        // The command list is read by reflection, with setAccessible allowing the call to a
        // non-public method.
        Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        for (Object c : (Vector<?>) getCommands.invoke(d)) {
            if (((Command) c).getLabel().equals(label)) {
                // The first command whose label matches is sent as a soft-key press; if none
                // matches, the error names the screen's title.
                phone().commandAction((Command) c, d);
                return current();
            }
        }
        throw new AssertionError(label + " is not on " + d.getTitle());
    }

    private String translate(String word) throws Exception {
        field.setString(word);
        return ((Alert) press("Преведи")).getString();
    }

    @Test
    public void startShowsTheFieldAndExitGoesBackToTheLauncher() throws Exception {
        assertEquals("Въведете дума:", field.getLabel());
        press("Изход");
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    }

    @Test
    public void translateShowsTheFirstLineThatBeginsWithTheWord() throws Exception {
        assertEquals("APPLE ябълка", translate("apple"));
        press("Нова");
        assertEquals("Думата не е намерена !", translate("axe"));
        press("OK");
        // An empty word matches the dictionary's first line, because every line begins with the
        // empty string.
        assertEquals("ACT действие", translate(""));
    }

    @Test
    public void wordWithNoDictionaryFileIsNotFoundAfterAFoundWord() throws Exception {
        assertEquals("ZOO зоопарк", translate("zoo"));
        press("Нова");
        assertEquals("Думата не е намерена !", translate("1"));
        assertTrue(press("OK") instanceof Form);
    }

    @Test
    public void nextStepsToTheEndOfTheFile() throws Exception {
        translate("act");
        // Each Next press moves one line on: ACT, then ACTOR, then APPLE, then one more line, and
        // past the end it asks for a new word.
        assertEquals("ACTOR актьор", ((Alert) press("Следваща")).getString());
        assertEquals("APPLE ябълка", ((Alert) press("Следваща")).getString());
        press("Следваща");
        assertEquals("Въведете нова дума !", ((Alert) press("Следваща")).getString());
    }

    @Test
    public void newClearsTheFieldAndShowsTheForm() throws Exception {
        translate("apple");
        assertTrue(press("Нова") instanceof Form);
        assertEquals("", field.getString());
    }

    @Test
    public void aboutShowsTheGlobeAndTheCopyright() throws Exception {
        Alert about = (Alert) press("Инфо");
        assertEquals("GSM РЕЧНИК", about.getTitle());
        assertTrue(about.getString().contains("Copyright(c) 2006"));
        assertNotNull(about.getImage());
    }
}
