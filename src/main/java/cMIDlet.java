/*
 * MIDlet entry point: it builds one GameEngine, starts the game in startApp, and shuts the engine
 * down when destroyed.
 */
import javax.microedition.midlet.MIDlet;

public class cMIDlet extends MIDlet{
    static cMIDlet instance ;
   
    static GameEngine game;

    public cMIDlet(){
        instance = this;
        game = new GameEngine();
    }

    public void startApp(){
        game.startGame();
    }

    public void pauseApp(){
       
    }

    public void destroyApp(boolean unconditional){
        GameEngine.shutdown();
        notifyDestroyed();
    }
}
