/*
 * Difficulty screen: Up raises and Down lowers the difficulty held by BallsDeep, and Escape
 * returns to the menu. update animates the backdrop and balls every frame and throttles changes so
 * a held arrow steps at most once per 200 ms. render dims the animated backdrop before drawing the
 * instructions and the current value read back from BallsDeep.
 */
package Scenery;

import Game.BallsDeep;
import Game.InputHandler;

import Objects.BackGround;
import Objects.MenuBall;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;

import javax.imageio.ImageIO;

public class Options extends BlackBoard{
    
////////////////////Instances////////////////////
    //Grafiken
    private Image menuBack1, diffBack, robot2, dimm;
    private BackGround back1, back2;
    private MenuBall[] ballsTop = new MenuBall[5];
    private MenuBall[] ballsBot = new MenuBall[5];
    /**
     * Time of the last difficulty step, or of construction, so changes are blocked for the first
     * 200 ms after the screen opens.
     */
    private long safeCoolDown;
    private Image[] ballImages = new Image[5];
    
    ////////////////////Constructor////////////////////
     public Options()
    {
        safeCoolDown = System.currentTimeMillis();
        try {
            menuBack1 = ImageIO.read(getClass().getClassLoader().getResource("background1.png"));
            diffBack = ImageIO.read(getClass().getClassLoader().getResource("time_back.png"));
            robot2 = ImageIO.read(getClass().getClassLoader().getResource("robot2.png"));
            dimm = ImageIO.read(getClass().getClassLoader().getResource("dimm.png"));
            for(int i = 0;i<ballImages.length;i++){
                   ballImages[i] = ImageIO.read(getClass().getClassLoader().getResource("ball_"+Integer.toString(i)+".png"));    
               }
               }catch(Exception e){
            System.out.println("Grafik im Optionsmenü fehlerhaft!");
            e.printStackTrace();
            System.exit(0);
        }
        for(int i = 0;i<ballsTop.length;i++){
            ballsTop[i] = new MenuBall(ballImages);
        }
        for(int i = 0;i<ballsBot.length;i++){
            ballsBot[i] = new MenuBall(ballImages);
        }
        back1 = new BackGround(menuBack1, 0, 0, 1);
        // Both layers use the same image, the second starting at x 640.
        back2 = new BackGround(menuBack1, 640, 0, 1);
    }
    
    ////////////////////Methods////////////////////
    //Update Methoden
             @Override
     void changeGameState(){
     }

    @Override
    public void update(InputHandler input) {
        back1.update(input);
        back2.update(input);
           for(int i = 0;i<ballsTop.length;i++){
            ballsTop[i].update(input);
          }
            for(int i = 0;i<ballsBot.length;i++){
          ballsBot[i].update(input);
          }
        // The timestamp is reset after each step, so a held arrow repeats only after another 200
        // ms instead of every frame.
        if(System.currentTimeMillis()-safeCoolDown>200){
            if(input.isKeyDown(KeyEvent.VK_UP)){
                BallsDeep.changeDifficulty(1);
                safeCoolDown=System.currentTimeMillis();
            }
            if(input.isKeyDown(KeyEvent.VK_DOWN)){
                BallsDeep.changeDifficulty(-1);
                safeCoolDown=System.currentTimeMillis();
            }
        }
        // Escape is outside the throttle and acts as soon as it is seen.
        if(input.isKeyDown(KeyEvent.VK_ESCAPE)){
                BallsDeep.changeState(BallsDeep.GameState.MENU);
            }
    }
          
    //Render Methoden
    public void render(Graphics g)
    {
        back1.render(g);
        back2.render(g);
        for(int i = 0;i<ballsBot.length;i++){
          ballsBot[i].render(g);
          }
        for(int i = 0;i<ballsTop.length;i++){
          ballsTop[i].render(g);
          }
        // The dimming overlay goes over the balls but under the text, so the labels stay undimmed.
        g.drawImage(dimm, 0, 0, null);
        g.drawImage(robot2, 0, 420, null);
        g.setColor(Color.BLACK);
        g.drawString("(c) Jan Beispiel | Mn. 123456 | MI2 2014", 15, 603);
        g.drawImage(diffBack, 280, 300, null);
        g.setColor(Color.WHITE);
        g.setFont(new Font("Impact", Font.PLAIN, 36));
        g.drawString("Stelle die Schwierigkeit ein!", 90, 280);
        // Read from BallsDeep every frame, so it shows a change made in update on the next render.
        g.drawString(Integer.toString(BallsDeep.getDifficulty()), 295, 345);
        g.drawString("Zurück mit Escape!", 170, 420);
    }
    
    }
