/*
 * Looks up English words in a per-letter dictionary resource and shows matching lines in a
 * reusable alert. Translate uppercases the typed word, opens the file named after its first
 * character and reads line by line until a line starts with it. The opened stream stays in a
 * shared field, so Next keeps reading from where the search stopped. The shared fields carry the
 * search state between calls: text, the last line, the match and end-of-file flags, and the line
 * counter.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class eMOdict_EnBg extends MIDlet implements CommandListener {
    private Display display;        
    private Form mainForm;
    private Form secondForm;
    private CustomItem secForm;
    private Alert alertWin;
    /**
     * Stays open after readDict returns so CMD_NEXT can continue reading the same dictionary file
     * line by line.
     */
    private InputStream is = null;  
    String text="";
    String input_word="";   
    /**
     * Reused by every readWord call; each line's characters are collected here before being copied
     * into an exactly sized array.
     */
    char[] temp_char = new char[500];   
    String line_dict="";
    String copyright = " Английско-български\n речник (20 000 думи)\n\n"+
                       " еMO DictX ver. 1.1\n Copyright(c) 2006\n contact@mail.example\n";
    boolean word_find=false;
    boolean end_of_file=false;
    TextField item1;
    TextBox item2;
    int idMain=0;
    int file_pos=0;
    int line_counter=0;  

    private static final Command CMD_TRANSLATE = new Command("Преведи", Command.ITEM, 1);
    private static final Command CMD_NEXT = new Command("Следваща", Command.ITEM, 1);
    private static final Command CMD_NEW = new Command("Нова", Command.ITEM, 1);
    private static final Command CMD_ABOUT = new Command("Инфо", Command.ITEM, 1);
    private static final Command CMD_EXIT = new Command("Изход", Command.ITEM, 1);

    private boolean firstTime;

    public eMOdict_EnBg() {
        display = Display.getDisplay(this);
        firstTime = true;
    }

    protected void startApp() { 
        if (firstTime) {
            mainForm = new Form("eMO DictX EN->BG");
            item1 = new TextField("Въведете дума:", input_word, 50, TextField.ANY);
            mainForm.append(item1);
            mainForm.addCommand(CMD_TRANSLATE);
            mainForm.addCommand(CMD_ABOUT);
            mainForm.addCommand(CMD_EXIT);
            mainForm.setCommandListener(this);
            display.setCurrent(mainForm);
            firstTime = false;
        }
        display.setCurrent(mainForm);

        alertWin = new Alert("eMO DictX EN->BG");
        alertWin.setString(line_dict);
        alertWin.setTimeout(Alert.FOREVER);
        alertWin.addCommand(CMD_NEXT);
        alertWin.addCommand(CMD_NEW);
        alertWin.setCommandListener(this); 
                    
        Alert copyrightWin = new Alert("eMO DictX EN->BG", copyright, null, AlertType.INFO);
        display.setCurrent(copyrightWin); 
    }   

    public void commandAction(Command c, Displayable d) {       
        if (c == CMD_EXIT) {            
            destroyApp(false);
            notifyDestroyed();            
        }else
        if (c == CMD_TRANSLATE) {   
            text=item1.getString().toUpperCase();
            // With the counter at 0, readDict stops only on a matching line or end of file, and
            // readWord may flag a match.
            line_counter=0; 
            readDict();
            // Empty when no file exists for the first letter, since readDict clears the line in
            // that case; otherwise the last line read is shown.
            if (line_dict.length()==0){               
                Alert alertWord = new Alert("Съобщение", "Думата не е намерена !", null, AlertType.INFO);
                display.setCurrent(alertWord);    
            }else{
                alertWin.setString(line_dict);             
                display.setCurrent(alertWin);  
                System.gc();
            }            
        }else
        if (c == CMD_NEXT){
            // After the search, line_counter is no longer 0, so readWord only fetches the next raw
            // line and never flags a match.
            if (!end_of_file){
                readWord(is);
                alertWin.setString(line_dict);               
                display.setCurrent(alertWin);
            }else{
                alertWin.setString("Въведете нова дума !");               
                display.setCurrent(alertWin);
            }
            System.gc();           
        }else
        if (c == CMD_NEW){            
            item1.setString("");
            display.setCurrent(mainForm);
        }else
        if (c == CMD_ABOUT) {            
            showAbout(display); 
        }
    } 

    protected void destroyApp(boolean unconditional) {
    }

    protected void pauseApp() {
    }    

    /**
     * Returns true whenever the resource opened, even if no line matched; the line found or last
     * read is left in line_dict.
     */
    private boolean readDict(){
        int word_count=0;    
        word_find=false;
        end_of_file=false;
        file_pos=0;
        word_count=0;
        int com=0;
        char first_char = 'A';
        // Empty input falls back to the 'A' file, and since every string starts with "", its first
        // line matches at once.
        if (text.length()==0){ first_char = 'A';}else{first_char = text.charAt(0);}
        try {                              
            is = getClass().getResourceAsStream("/data/DICT."+first_char);
            if (is != null){               
                while (!word_find && !end_of_file && (com==0)){
                    readWord(is);    
                    word_count++;  
                    // Ends the loop after line_counter+1 lines when a nonzero counter is set on
                    // entry.
                    if (line_counter!=0 && (line_counter+1)==word_count){
                        com=1; 
                    }                     
                } 
                // Leaves the counter nonzero either way, which stops later readWord calls from
                // reporting matches; on end of file it becomes 1.
                if (end_of_file){
                    line_counter=1;   
                }else{ 
                    line_counter=word_count;  
                }              
                is.available(); 
                return true;
            }else{
                line_dict="";
                return false;
            }     
        }catch (IOException e){return false;}   
    }

    /**
     * Reads bytes up to a newline or end of stream; the newline is consumed but not stored.
     */
    private void readWord(InputStream is0){  
       int c=0;    
       int i=0;
       int j=0;
       file_pos++;
       try{
          while (((c = is0.read()) != -1) && (c!='\n')) { 
             if (c==9){c=32;} //заменя TAB-а с интервал
             // Bytes below 191 map straight to chars; higher ones are shifted by 848, so byte 200
             // becomes char 1048.
             if (c<191){
                temp_char[i]=(char)c; 
             }else{
               temp_char[i]=(char)(848+c); 
             }
             i++; 
            file_pos++; 
          }
       }catch (IOException ex){ex.printStackTrace();}
       // A last line without a trailing newline is still returned, with end_of_file set at the
       // same time.
       if (c == (-1)) {end_of_file=true;}
       char[] temp1_char = new char[i];       
       for (j=0; j < i; j++){
          temp1_char[j] = temp_char[j]; 
       }       
       line_dict = new String(temp1_char);   
       // Matching is a case-sensitive prefix test against the uppercased input, so "CAT" also
       // matches a line starting "CATCH".
       if (line_dict.startsWith(text) && line_counter==0){             
            word_find=true;
       }else{
           word_find = false;
       }    
    }

    private void showAbout(Display display) {        
        Alert aboutAlert = new Alert("GSM РЕЧНИК");
        aboutAlert.setTimeout(Alert.FOREVER);
        // show image if display is capable of displaying images
        if (display.numColors() > 2) {
            String imageName = 
                (display.isColor()) ? "/icons/globe_west_eMO_Dict_x.jpg"
                                    : "/icons/globe_west_eMO_Dict_x.jpg";
            try {
                // If the image cannot be loaded, the exception is swallowed and the alert shows
                // only the text.
                Image image = Image.createImage(imageName);
            	aboutAlert.setImage(image);
            } catch (IOException e) {}
        }
        aboutAlert.setString(copyright);
        display.setCurrent(aboutAlert);
    }
    
}
