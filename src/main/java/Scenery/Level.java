/*
 * Runs one timed match in which the player and the computer opponent each pick up a ball at their
 * own generator and carry it to a hole of the same type, scoring a point per correct delivery. In
 * PLAY, update ticks the cooldowns, spawns replacement balls, moves both actors, then checks
 * hooking and hole hits before advancing the one-second countdown. A waiting flag (ball sits at
 * its generator) and an in-game flag (ball is carried) per side decide when a new ball may appear.
 * When the countdown reaches zero, gameEnd picks WON or LOST, render overlays the matching image,
 * and a second five-second countdown returns to the menu.
 */
package Scenery;

import Game.BallsDeep;
import Game.InputHandler;

import Objects.Ball;
import Objects.COM;
import Objects.ComHole;
import Objects.Generator;
import Objects.Hole;
import Objects.Player;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class Level extends BlackBoard {
    
    ////////////////////Class////////////////////
    //States
    private LevelState state = LevelState.PLAY;

    
    private enum LevelState
    {
        PLAY,
        LOST,
WON
    }
////////////////////Instances////////////////////
    //Objekte
       private Hole[] holes = new Hole[5];
       /**
        * Built index for index with holes in the constructor, each from its slot number 0 to 4.
        */
       private ComHole[] comHoles = new ComHole[5];
       /**
        * Loaded from ball_0.png to ball_4.png and handed to every new Ball, so it must be filled
        * before createBall runs.
        */
       private Image[] ballImages = new Image[5];
       /**
        * Hooking and hole checks loop over every ball here, and a correct delivery removes them
        * all with clear().
        */
       private ArrayList<Ball> playerBalls = new ArrayList<>();
       private ArrayList<Ball> comBalls = new ArrayList<>();
       private Player player;
       private COM com;
       private Generator generator;
       private Generator generatorCom;
       
       //Logik
    private boolean ballInGamePlayer = false, ballInGameCom = false, ballWaiting = false, ballComWaiting = false;
    /**
     * coolDownPlayer freezes player movement after a wrong hole; coolDownPlayerMinus limits the
     * point deduction to once per window of its own ticks.
     */
    private boolean coolDownPlayer = false, coolDownPlayerMinus = false;
    private boolean coolDownCom = false;
    /**
     * timer starts at 10 seconds for the match and is reused by timer() as a 5-second end-screen
     * countdown.
     */
    private int playerScore, comScore, timer = 10;
    /**
     * Counted in PLAY update calls, not milliseconds.
     */
    private int coolDownPlayerTicks = 100, coolDownPlayerMinusTicks = 100, coolDownComTicks = 100;
    private int difficulty;
    /**
     * Wall-clock base for the one-second countdown, shared by timer() and the WON/LOST branches.
     */
    private long lastSystemTime = System.currentTimeMillis();
    /**
     * Used only by the WON/LOST branches; timer() declares a local of the same name instead.
     */
    private long currentSystemTime;
    
    //Grafiken
           private Image winImage, lostImage, scoreBack, timeBack;
    
    ////////////////////Constructor////////////////////
     public Level(int difficulty)
    {
        //Initialisiere Hintergrundgrafiken
        try {
            // A missing resource makes ImageIO.read throw, and the catch ends the whole process.
            background = ImageIO.read(getClass().getClassLoader().getResource("menu_back.png"));
            winImage = ImageIO.read(getClass().getClassLoader().getResource("gewonnen.png"));
            lostImage = ImageIO.read(getClass().getClassLoader().getResource("verloren.png"));
            scoreBack = ImageIO.read(getClass().getClassLoader().getResource("score_back.png"));
            timeBack = ImageIO.read(getClass().getClassLoader().getResource("time_back.png"));
  
               for(int i = 0;i<ballImages.length;i++){
                   ballImages[i] = ImageIO.read(getClass().getClassLoader().getResource("ball_"+Integer.toString(i)+".png"));    
               }
            }catch(Exception e){
                System.out.println("Level Ladevorgang fehlgeschlagen!");
                System.exit(0);
            }
        this.difficulty = difficulty;
        // A higher difficulty shortens the computer's penalty freeze: difficulty 5 gives 100 - 15
        // = 85 ticks. coolDown refills with the same formula.
        coolDownComTicks-=(this.difficulty*3);
        player = new Player();
        com = new COM();
        generator = new Generator("player");
        generatorCom = new Generator("com");
        // Both first balls are created with their waiting flags set, so newBall adds no second
        // ball on the first frame.
        createBall();
        createComBall();
        for(int i = 0;i<holes.length;i++){
            holes[i] = new Hole(i);
            comHoles[i] = new ComHole(i);
        }
    }
    
    ////////////////////Methods////////////////////
    //Update Methoden
         @Override
     void changeGameState(){
     }

    @Override
    public void update(InputHandler input) {
        switch(state)
        {
            // Cooldowns tick before updatePlayers so a freeze that ends this tick already lets the
            // actor move, and newBall runs before updateObjects so a fresh ball is updated in the
            // same frame. Escape leaves mid-match without a result.
            case PLAY:
            coolDown();
            newBall();
            updatePlayers(input);
            updateObjects(input);
            timer();
            if(input.isKeyDown(KeyEvent.VK_ESCAPE)){
                BallsDeep.changeState(BallsDeep.GameState.MENU);
            }
            break;
            
            // timer() has already set timer to 5, so this counts the end screen down for about
            // five seconds against the same timestamp.
            case WON:
            currentSystemTime = System.currentTimeMillis();
            if( currentSystemTime - lastSystemTime >= 1000 )
            {
            timer--;
            lastSystemTime = currentSystemTime;
            }
            if(timer<=0){
                gameEnd();
            }
            // Once the end-screen countdown is spent, control returns to the menu.
            if(timer<=0){
                BallsDeep.changeState(BallsDeep.GameState.MENU);
            }
            break;
            
            // Same end-screen countdown as WON; only the overlay drawn by render differs.
            case LOST:
            currentSystemTime = System.currentTimeMillis();
            if( currentSystemTime - lastSystemTime >= 1000 )
            {
            timer--;
            lastSystemTime = currentSystemTime;
            }
            if(timer<=0){
                gameEnd();
            }
            if(timer<=0){
                BallsDeep.changeState(BallsDeep.GameState.MENU);
            }
            break;
        }

    }
          
    //Render Methoden
    public void render(Graphics g)
    {
        // Drawn back to front: field, holes, generators, actors, balls, then the score and time
        // display on top.
        g.drawImage(background, 0, -25, null);
        for(int i = 0;i<holes.length;i++)
        {
            holes[i].render(g);
        }
        for(int i = 0;i<comHoles.length;i++)
        {
            comHoles[i].render(g);
        }        
         generator.render(g);
         generatorCom.render(g);
         player.render(g);
         com.render(g);
              for(int i = 0;i<playerBalls.size();i++){
              playerBalls.get(i).render(g);
         }
        for(int i = 0;i<comBalls.size();i++){
              comBalls.get(i).render(g);
         }
            // Player score on the left, computer score on the right, remaining time in the middle,
            // each drawn over its backing image.
            g.setFont(new Font("Impact", Font.PLAIN, 36)); 
            g.drawImage(scoreBack, 10, 15, null);
            g.drawString(Integer.toString(playerScore), 34, 55);
            g.drawImage(scoreBack, 550, 15, null);
            g.drawString(Integer.toString(comScore), 580, 55);
            g.drawImage(timeBack, 285, 15, null);
            g.drawString(Integer.toString(timer), 305, 55);
       // The result image is drawn last so it covers the whole field; PLAY draws no overlay.
       switch(state)
       {
           case LOST:
           g.drawImage(lostImage, 0, 0, null);
           break;
           case WON:
           g.drawImage(winImage, 0, 0, null);
           break;
       }
    }
    
    /**
     * Counts wall-clock seconds rather than frames. A 2500 ms gap still removes only one second,
     * because the base moves to the current time.
     */
    void timer(){
        long currentSystemTime = System.currentTimeMillis();
        if( currentSystemTime - lastSystemTime >= 1000 )
            {
            timer--;
            lastSystemTime = currentSystemTime;
            }
        if(timer<=0){
                // Setting 5 before gameEnd switches the state means the next update runs the
                // five-second end countdown instead of ending at once.
                timer = 5;
                gameEnd();
            }
    }
    //Start Methoden Playstate
    public void createBall(){
        // The ball appears at the generator's position and counts as waiting until the player
        // hooks it.
        playerBalls.add(new Ball(ballImages, generator.getPosX(), generator.getPosY()));
        ballWaiting = true;
    }
    
    public void createComBall(){
        // Mirrors createBall for the computer side, using its own generator and waiting flag.
        comBalls.add(new Ball(ballImages, generatorCom.getPosX(), generatorCom.getPosY()));
        ballComWaiting = true;
    }
    
        
    /**
     * Each counter is refilled only when it reaches exactly 0.
     */
    public void coolDown(){
        // Each of the three counters drops by one per PLAY update only while its flag is set. At
        // zero the flag clears, so a 100-tick freeze lasts 100 frames.
        if(coolDownPlayer){
            coolDownPlayerTicks--;
        }
        if(coolDownPlayerTicks==0){
                 coolDownPlayer = false;
                 coolDownPlayerTicks = 100;
             }
        if(coolDownPlayerMinus){
            coolDownPlayerMinusTicks--;
            }
        if(coolDownPlayerMinusTicks==0){
                 coolDownPlayerMinus = false;
                 coolDownPlayerMinusTicks = 100;
             }
        if(coolDownCom){
            coolDownComTicks--;
        }
        if(coolDownComTicks==0){
                 coolDownCom = false;
                 // Refilled with the difficulty-shortened length so every later freeze matches the
                 // one set up in the constructor.
                 coolDownComTicks = 100-(difficulty*3);
             }
    }
    
        /**
         * Drives the computer's cycle: a DEPLOY action becomes DOWN, reaching the generator's
         * hotspot Y switches to GET, and a waiting ball is then hooked and the action set to UP.
         * While no ball waits, a hotspot Y within ±3 of a hole's tests the carried ball. A match
         * scores and restarts with DEPLOY; a mismatch only sets coolDownCom, which stops
         * com.update, and costs no point, unlike the player's mismatch.
         */
        private void checkComAction(){
        if(com.getAction() == COM.ComAction.DEPLOY){
            com.setAction(COM.ComAction.DOWN);
        }
        if(com.getHotSpotY()>=generatorCom.getHotSpotY()){
            com.setAction(COM.ComAction.GET);
        }
        if(ballComWaiting==true && com.getAction()==COM.ComAction.GET){
           for(int i = 0;i<comBalls.size();i++){
             comBalls.get(i).hookToCom();
         }
          ballComWaiting = false;
          ballInGameCom = true;
          com.setAction(COM.ComAction.UP);
        }
        for(int i = 0;i<comHoles.length;i++){
            if(com.getHotSpotY() <= comHoles[i].getHotSpotY()+3 && com.getHotSpotY() >= comHoles[i].getHotSpotY()-3 && ballComWaiting == false){
              for(int n = 0;n<comBalls.size();n++){
                  if(comBalls.get(n).getType().equals(comHoles[i].getType())){
                    // Clearing the list sets its size to 0, which also ends the inner loop.
                    comBalls.clear();
                    comScore++;
                    ballInGameCom = false;
                    com.setAction(COM.ComAction.DEPLOY);
                    }else{
                    coolDownCom = true;
                  }
            }
        }
    }
    }
    
    /**
     * A tie counts as a win: 4 to 4 gives WON, and only a higher computer score gives LOST.
     */
    void gameEnd(){
       if(playerScore>comScore){
           state = LevelState.WON;
       }else if(comScore>playerScore){
           state = LevelState.LOST;
       }else if(comScore==playerScore){
           state = LevelState.WON;
       }
    }
    void newBall(){
     // A side gets its next ball only after its previous one was delivered and cleared.
     if(ballWaiting==false&&ballInGamePlayer==false){
            createBall();
    }
        if(ballComWaiting==false&&ballInGameCom==false){
            createComBall();
        }
    }
    void updatePlayers(InputHandler input){
      // A set cooldown freezes an actor by skipping its update for that frame.
      if(coolDownPlayer==false){
            player.update(input);
        }
         if(coolDownCom==false){
            com.update(input);
        }
    }
    
    void updateObjects(InputHandler input){
         generator.update(input);
         for(int i = 0;i<playerBalls.size();i++){
              // Every ball receives both actors' hotspots each frame, whichever side it belongs
              // to.
              playerBalls.get(i).update(input,player.getHotSpotX(),player.getHotSpotY(),com.getHotSpotX(),com.getHotSpotY());
          }
         for(int i = 0;i<comBalls.size();i++){
              comBalls.get(i).update(input,player.getHotSpotX(),player.getHotSpotY(),com.getHotSpotX(),com.getHotSpotY());
          }
         for(int i = 0;i<holes.length;i++){
              holes[i].update(input);
         }
          for(int i = 0;i<comHoles.length;i++){
              comHoles[i].update(input);
          }
         //CheckHooking
         if(ballWaiting==true && player.getHotSpotY() <= generator.getHotSpotY()+10 && player.getHotSpotY() >= generator.getHotSpotY()-10 && input.isKeyDown(KeyEvent.VK_SPACE))
         {
          for(int i = 0;i<playerBalls.size();i++){
              playerBalls.get(i).hookToPlayer();
          }
          ballWaiting = false;
          ballInGamePlayer = true;
         }
         //CheckHoles
         if(ballInGamePlayer&&input.isKeyDown(KeyEvent.VK_SPACE))
         {
           for(int i = 0;i<holes.length;i++){
            if(player.getHotSpotY() <= holes[i].getHotSpotY()+10 && player.getHotSpotY() >= holes[i].getHotSpotY()-10){
              for(int n = 0;n<playerBalls.size();n++){
                  if(playerBalls.get(n).getType().equals(holes[i].getType())){
                    playerBalls.clear();
                    playerScore++;
                    ballInGamePlayer = false;
                    }else{
                    coolDownPlayer = true;
                    if(!coolDownPlayerMinus)
                    {                    
                        playerScore--;
                        coolDownPlayerMinus = true;
                    }
                  }
            }
        }
    }
         }
    // The computer's logic runs after all balls and holes have been updated for this frame.
    checkComAction();
    }
    
    }
