/*
 * Title screen with three options chosen with Up and Down and confirmed with Enter: start a level,
 * open the options screen, or quit. update animates two background layers and thirty menu balls,
 * then, once half a second has passed since construction, moves a selection from 1 to 3 that wraps
 * at both ends. render draws each option's active or inactive image from that selection, with the
 * bottom balls behind the robots and header and the top balls in front of the buttons.
 */
package Scenery;

import Game.BallsDeep;
import Game.InputHandler;

import Objects.BackGround;
import Objects.MenuBall;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;

import javax.imageio.ImageIO;

public class Menu extends BlackBoard{
    
////////////////////Instances////////////////////
    //Grafiken
    private Image header, robot, robot2, start, options, exit, start_active, options_active, exit_active;
    private Image menuBack1, menuBack2;
    private BackGround back1, back2;
    //Logik
    private int menuOption = 1;
    /**
     * Starts true so a key still held from the previous screen cannot move the selection. It
     * clears only when both Up and Down are released, so each press moves one step.
     */
    private boolean keyStuck = true;
    /**
     * Construction time. Input is ignored for the first 500 ms, which also keeps an Enter held
     * from another screen from firing at once.
     */
    private long safeCoolDown;
    /**
     * Five balls drawn in front of the menu buttons and twenty-five drawn behind them.
     */
    private MenuBall[] ballsTop = new MenuBall[5];
    private MenuBall[] ballsBot = new MenuBall[25];
    private Image[] ballImages = new Image[5];
    
    ////////////////////Constructor////////////////////
     public Menu()
    {
        safeCoolDown = System.currentTimeMillis();
        try {
            header = ImageIO.read(getClass().getClassLoader().getResource("menu_header.png"));
            robot = ImageIO.read(getClass().getClassLoader().getResource("robot.png"));
            start = ImageIO.read(getClass().getClassLoader().getResource("start_inactive.png"));
            options = ImageIO.read(getClass().getClassLoader().getResource("options_inactive.png"));
            exit = ImageIO.read(getClass().getClassLoader().getResource("beenden_inactive.png"));
            start_active = ImageIO.read(getClass().getClassLoader().getResource("start_active.png"));
            options_active = ImageIO.read(getClass().getClassLoader().getResource("options_active.png"));
            exit_active = ImageIO.read(getClass().getClassLoader().getResource("beenden_active.png"));
            menuBack1 = ImageIO.read(getClass().getClassLoader().getResource("background1.png"));
            menuBack2 = ImageIO.read(getClass().getClassLoader().getResource("background2.png"));
            robot2 = ImageIO.read(getClass().getClassLoader().getResource("robot2.png"));
            for(int i = 0;i<ballImages.length;i++){
                   ballImages[i] = ImageIO.read(getClass().getClassLoader().getResource("ball_"+Integer.toString(i)+".png"));    
               }
               }catch(Exception e){
            System.out.println("Grafik im Menu fehlerhaft!");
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
        // The second layer starts at x 640, directly right of the first.
        back2 = new BackGround(menuBack2, 640, 0, 1);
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
        if(System.currentTimeMillis()-safeCoolDown>500)
        {
            if(input.isKeyDown(KeyEvent.VK_UP)&&!keyStuck)
            {
                menuOption--;
                keyStuck=true;
            }
            if(input.isKeyDown(KeyEvent.VK_DOWN)&&!keyStuck)
            {
                menuOption++;
                keyStuck=true;
            }else if(!input.isKeyDown(KeyEvent.VK_UP) && !input.isKeyDown(KeyEvent.VK_DOWN)){
                keyStuck=false;
            }
            // Wraps the selection: Up from 1 gives 0, which becomes 3.
            if(menuOption<1)menuOption=3;
            if(menuOption>3)menuOption=1;
            // Enter is checked every frame while held, not per press.
            if(input.isKeyDown(KeyEvent.VK_ENTER)&&menuOption==3)
            {
                BallsDeep.endGame();
            }
            if(input.isKeyDown(KeyEvent.VK_ENTER)&&menuOption==1)
            {
                BallsDeep.changeState(BallsDeep.GameState.LEVEL);
            }
            if(input.isKeyDown(KeyEvent.VK_ENTER)&&menuOption==2)
            {
                BallsDeep.changeState(BallsDeep.GameState.OPTIONS);
            }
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
        g.drawImage(robot2, 270, 270, null);
        // Anchored to the bottom-right corner of a 640 by 640 area by subtracting the image's own
        // size.
        g.drawImage(robot, 640-robot.getWidth(null), 640-robot.getHeight(null), null);
        g.drawImage(header, 0, 0, null);
        if(menuOption==1){
        g.drawImage(start_active, 60, 365, null);
        }else{
        g.drawImage(start, 60, 365, null);
        }
         if(menuOption==2){
        g.drawImage(options_active, 60, 425, null);
         }else{
        g.drawImage(options, 60, 425, null);
         }
         if(menuOption==3){
        g.drawImage(exit_active, 70, 480, null);
         }else{
        g.drawImage(exit, 70, 480, null);
         }
         // Drawn after the buttons, so these balls pass in front of them.
         for(int i = 0;i<ballsTop.length;i++){
          ballsTop[i].render(g);
          }
         g.setColor(Color.BLACK);
         g.drawString("(c) Jan Beispiel | Mn. 123456 | MI2 2014", 15, 603);
    }
    
    }
