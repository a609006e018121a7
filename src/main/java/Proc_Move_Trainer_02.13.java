import processing.core.PApplet;

// Mouse-hover help-message handlers, window setup and entry point.
public class Proc_Move_Trainer_02 extends PApplet
{
  //Create Global Variables
  //---------------------------------------------------------------------
  int mX;                                // Mouse X axis position
  int mY;                                // Mouse Y axis position
  boolean CmdRow;                        // Command row mode; row data help is skipped while set
  int rowColPnt;                         // Pointer to mouse location on servo row data
  int drawFlag;                          // Set when the mouse is over no data point handle
  String Help$;                          // Help Message
  int HX0;                               // Data point handle X positions
  int HX1;
  int HX2;
  int HX3;
  int HY0;                               // Data point handle Y positions
  int HY1;
  int HY2;
  int HY3;

  public void Help_Message_0()
    {
     //Leg Row data
     if (!CmdRow)
     {
      //Row data values and link buttons
      if (mY >= 122 && mY < 148)
      {
       if (mX >= 148 && mX < 160) Help$ = "Increment shoulder FR3 value.";
       else if (mX >= 160 && mX < 186) Help$ = "Shoulder FR3 value. Click-n-drag to change.";
       else if (mX >= 186 && mX < 198) Help$ = "Decrement shoulder FR3 value.";
       else if (mX >= 198 && mX < 215) Help$ = "Click to set FR3 as FL3.";
       else if (mX >= 215 && mX < 233) Help$ = "Link changes to FR3 and FL3 values.";
       else if (mX >= 233 && mX < 250) Help$ = "Click to set FL3 as FR3.";
       else if (mX >= 250 && mX < 262) Help$ = "Increment shoulder FL3 value.";
       else if (mX >= 262 && mX <= 287) Help$ = "Shoulder FL3 value. Click-n-drag to change.";
       else if (mX > 287 && mX <= 299) Help$ = "Decrement shoulder FL3 value.";
       
       else if (mX >= 376 && mX < 388) Help$ = "Increment shoulder RR3 value.";
       else if (mX >= 388 && mX <= 413) Help$ = "Shoulder RR3 value. Click-n-drag to change.";
       else if (mX > 413 && mX <= 425) Help$ = "Decrement shoulder RR3 value.";
       else if (mX >= 425 && mX < 441) Help$ = "Set RR3 as RL3.";
       else if (mX >= 441 && mX < 459) Help$ = "Link changes to RR3 and RL3 values.";
       else if (mX >= 459 && mX < 476) Help$ = "Set RL3 as RR3.";
       else if (mX >= 476 && mX < 488) Help$ = "Increment shoulder RL3 value.";
       else if (mX >= 488 && mX <= 514) Help$ = "Shoulder RL3 value. Click-n-drag to change.";
       else if (mX > 514 && mX <= 526) Help$ = "Decrement shoulder RL3 value.";
       //Save column point for Data set Recall
       if (mX >= 148 && mX < 198) rowColPnt = 2;
       else if (mX >= 250 && mX < 299) rowColPnt = 5;
       else if (mX >= 376 && mX < 425) rowColPnt = 8;
       else if (mX >= 476 && mX < 526) rowColPnt = 11;
      } 
      //Row data button control
      else if (mY >= 148 && mY <= 168)
      {
       if (mX >= 165 && mX <= 182) Help$ = "Toggle FR3 servo power. Hold to toggle all.";
       else if (mX >= 183 && mX <= 198) Help$ = "Toggle FR3 auto-rate mode.";
       
       else if (mX >= 213 && mX < 234) Help$ = "Transpose FR3/Ch5 with FL3/Ch4 angles";
       
       else if (mX >= 266 && mX <= 284) Help$ = "Toggle FL3 servo power. Hold to toggle all.";
       else if (mX >= 285 && mX <= 299) Help$ = "Toggle FL3 auto-rate mode.";
       
       else if (mX >= 391 && mX <= 409) Help$ = "Toggle RR3 servo power. Hold to toggle all.";
       else if (mX >= 410 && mX <= 425) Help$ = "Toggle RR3 auto-rate mode.";
       
       else if (mX >= 439 && mX < 461) Help$ = "Transpose RR3/Ch10 with RL3/Ch11 angles";
       
       else if (mX >= 492 && mX <= 510) Help$ = "Toggle RL3 servo power. Hold to toggle all.";
       else if (mX >= 510 && mX <= 526) Help$ = "Toggle RL3 auto-rate mode.";
      }
     }
    
     if (!CmdRow) 
     {
      if (mY >= 260 && mY < 286)
      {
       if (mX >= 174 && mX < 186) Help$ = "Increment upper leg FR2 value.";
       else if (mX >= 186 && mX <= 211) Help$ = "Upper leg FR2 value. Click-n-drag to change.";
       else if (mX > 211 && mX <= 223) Help$ = "Decrement upper leg FR2 value.";
       else if (mX >= 223 && mX < 240) Help$ = "Set FR2 as FL2.";
       else if (mX >= 240 && mX < 258) Help$ = "Link changes to FR2 and FL2 values.";
       else if (mX >= 258 && mX < 275) Help$ = "Set FL2 as FR2.";
       else if (mX >= 275 && mX < 287) Help$ = "Increment upper leg FL2 value.";
       else if (mX >= 287 && mX <= 312) Help$ = "Upper leg FL2 value. Click-n-drag to change.";
       else if (mX > 312 && mX <= 324) Help$ = "Decrement upper leg FL2 value.";
       
       else if (mX >= 400 && mX < 412) Help$ = "Increment upper leg RR2 value.";
       else if (mX >= 412 && mX <= 438) Help$ = "Upper leg RR2 value. Click-n-drag to change.";
       else if (mX > 438 && mX <= 450) Help$ = "Decrement upper leg RR2 value.";
       else if (mX >= 450 && mX < 467) Help$ = "Set RR2 as RL2.";
       else if (mX >= 467 && mX < 485) Help$ = "Link changes to RR2 and RL2 values.";
       else if (mX >= 485 && mX < 501) Help$ = "Set RL2 as RR2.";
       else if (mX >= 501 && mX < 513) Help$ = "Increment upper leg RL2 value.";
       else if (mX >= 513 && mX <= 539) Help$ = "Upper leg RL2 value. Click-n-drag to change.";
       else if (mX > 539 && mX <= 551) Help$ = "Decrement upper leg RL2 value.";
       //Save column point for Data set Recall
       if (mX >= 174 && mX < 223) rowColPnt = 1;
       else if (mX >= 275 && mX < 324) rowColPnt = 4;
       else if (mX >= 400 && mX < 450) rowColPnt = 7;
       else if (mX >= 501 && mX < 551) rowColPnt = 10;
      }
      //Row data button control
      else if (mY >= 286 && mY <= 305)
      {
       if (mX >= 174 && mX <= 188) Help$ = "Toggle FR2 auto-rate mode.";
       else if (mX >= 189 && mX <= 206) Help$ = "Toggle FR2 servo power. Hold to toggle all.";
       
       else if (mX >= 238 && mX < 258) Help$ = "Transpose FR2/Ch3 with FL2/Ch2 angles";
       
       else if (mX >= 275 && mX <= 289) Help$ = "Toggle FL2 auto-rate mode.";
       else if (mX >= 290 && mX <= 308) Help$ = "Toggle FL2 servo power. Hold to toggle all.";
       
       else if (mX >= 400 && mX <= 415) Help$ = "Toggle RR2 auto-rate mode.";
       else if (mX >= 416 && mX <= 434) Help$ = "Toggle RR2 servo power. Hold to toggle all.";
       
       else if (mX >= 465 && mX < 485) Help$ = "Transpose RR2/Ch12 with RL2/Ch13 angles";
       
       else if (mX >= 500 && mX <= 516) Help$ = "Toggle RL2 auto-rate mode.";
       else if (mX >= 517 && mX <= 535) Help$ = "Toggle RL2 servo power. Hold to toggle all.";
      } 
      
      else if (mY >= 385 && mY < 411)
      {
       if (mX >= 286 && mX < 298) Help$ = "Decrement upper leg FR1 value.";
       else if (mX >= 298 && mX <= 323) Help$ = "Lower leg FR1 value. Click-n-drag to change.";
       else if (mX > 323 && mX <= 335) Help$ = "Increment upper leg FR1 value.";
       else if (mX >= 335 && mX < 352) Help$ = "Set FR1 as FL1.";
       else if (mX >= 352 && mX < 370) Help$ = "Link changes to FR1 and FL1 values.";
       else if (mX >= 370 && mX < 385) Help$ = "Set FL1 as FR1.";
       else if (mX >= 385 && mX < 397) Help$ = "Decrement upper leg FL1 value.";
       else if (mX >= 397 && mX <= 422) Help$ = "Lower leg FL1 value. Click-n-drag to change.";
       else if (mX > 422 && mX <= 434) Help$ = "Increment upper leg FL1 value.";
       
       else if (mX >= 512 && mX < 524) Help$ = "Decrement upper leg RR1 value.";
       else if (mX >= 524 && mX <= 549) Help$ = "Lower leg RR1 value. Click-n-drag to change.";
       else if (mX > 549 && mX <= 561) Help$ = "Increment upper leg RR1 value.";
       else if (mX >= 561 && mX < 578) Help$ = "Set RR1 as RL1.";
       else if (mX >= 578 && mX < 596) Help$ = "Link changes to RR1 and RL1 values.";
       
       else if (mX >= 596 && mX < 612) Help$ = "Set RL1 as RR1.";
       else if (mX >= 612 && mX < 624) Help$ = "Decrement upper leg RL1 value.";
       else if (mX >= 624 && mX <= 649) Help$ = "Lower leg RL1 value. Click-n-drag to change.";
       else if (mX > 649 && mX <= 661) Help$ = "Increment upper leg RL1 value.";
       //Save column point for Data set Recall
       if (mX >= 286 && mX < 335) rowColPnt = 0;
       else if (mX >= 385 && mX < 434) rowColPnt = 3;
       else if (mX >= 512 && mX < 561) rowColPnt = 6;
       else if (mX >= 612 && mX < 661) rowColPnt = 9;
      }
      //Row data button control
      else if (mY >= 411 && mY <= 430)
      {
       if (mX >= 286 && mX <= 300) Help$ = "Toggle FR1 auto-rate mode.";
       else if (mX >= 301 && mX <= 320) Help$ = "Toggle FR1 servo power. Hold to toggle all.";
       
       else if (mX >= 350 && mX < 370) Help$ = "Transpose FR1/Ch1 with FL1/Ch0 angles";
       
       else if (mX >= 385 && mX <= 400) Help$ = "Toggle FL1 auto-rate mode.";
       else if (mX >= 401 && mX <= 419) Help$ = "Toggle FL1 servo power. Hold to toggle all.";
       
       else if (mX >= 511 && mX <= 526) Help$ = "Toggle RR1 auto-rate mode.";
       else if (mX >= 527 && mX <= 546) Help$ = "Click to toggle RR1 servo power. Hold to toggle all.";
       
       else if (mX >= 576 && mX < 596) Help$ = "Transpose RR1/Ch14 with RL1/Ch15 angles";
       
       else if (mX >= 612 && mX <= 627) Help$ = "Toggle RL1 auto-rate mode.";
       else if (mX >= 628 && mX <= 646) Help$ = "Toggle RL1 servo power. Hold to toggle all.";
      }
     }
     
     if (mY >= 488 && mY <= 545)
     {
      //Multi-move control buttons
      if (mX >= 222 && mX < 277) Help$ = "FR Multi-move handle control.";
      else if (mX >= 324 && mX < 380) Help$ = "FL Multi-move handle control.";
      else if (mX >= 450 && mX < 504) Help$ = "RR Multi-move handle control.";
      else if (mX >= 551 && mX < 607) Help$ = "RL Multi-move handle control.";
     }

    //Move Table controls
    if (mY >= 515 && mY <= 539)
    {
     //Degrees/Step counter
     if (mX >= 12 && mX < 31) Help$ = "Decrement Degrees/Step value.";
     else if (mX >= 31 && mX < 81) Help$ = "Degrees/Step value used in step calcs. Click to reset.";
     else if (mX >= 81 && mX <= 99) Help$ = "Increment Degrees/Step value.";
     
     //Speed counter
     if (mX >= 722 && mX < 740) Help$ = "Decrement Speed value.";
     else if (mX >= 740 && mX < 791) Help$ = "Speed value (steps/sec). Click to reset to default.";
     else if (mX >= 791 && mX <= 809) Help$ = "Increment Speed value.";
    }
   }

  public void Help_Message_1()
   {
    //Row data button control
    if (!CmdRow && mY >= 184 && mY <= 436)
    {
     if (mY <= 216)
     {
      //Save column point for data set recall 
      if (mX >= 599 && mX <= 639) rowColPnt = 2;
      else if (mX >= 641 && mX <= 677) rowColPnt = 8;   
      else if (mX >= 706 && mX <= 742) rowColPnt = 5;
      else if (mX >= 746 && mX <= 784) rowColPnt = 11;
     }

     else if (mY >= 233 && mY < 289)
     {
      //Save column point for data set recall 
      if (mX >= 599 && mX <= 639) rowColPnt = 1;
      else if (mX >= 641 && mX <= 677) rowColPnt = 7;   
      else if (mX >= 706 && mX <= 742) rowColPnt = 4;
      else if (mX >= 746 && mX <= 784) rowColPnt = 10;
     }

     else if (mY >= 289 && mY <= 335)
     {
      //Save column point for data set recall 
      if (mX >= 599 && mX <= 639) rowColPnt = 0;
      else if (mX >= 641 && mX <= 677) rowColPnt = 6;   
      else if (mX >= 706 && mX <= 742) rowColPnt = 3;
      else if (mX >= 746 && mX <= 784) rowColPnt = 9;
     }
    }

    //Move Table controls
    if (mY >= 515 && mY <= 539)
    {
     //Degrees/Step counter
     if (mX >= 12 && mX < 31) Help$ = "Decrement Degrees/Step value.";
     else if (mX >= 31 && mX < 81) Help$ = "Degrees/Step value used in step calcs. Click to reset.";
     else if (mX >= 81 && mX <= 99) Help$ = "Increment Degrees/Step value.";
     
     //Speed counter
     if (mX >= 722 && mX < 740) Help$ = "Decrement Speed value.";
     else if (mX >= 740 && mX < 791) Help$ = "Speed value (steps/sec). Click to reset to default.";
     else if (mX >= 791 && mX <= 809) Help$ = "Increment Speed value.";
    }
   }
  
  public void Help_Message_2()
   {
    //Leg row data
    if (!CmdRow)
    {
     if (mY >= 99 && mY <= 124)
     {
      //Save column point for data set plotting
      if (mX >= 272 && mX <= 298) { rowColPnt = 2; return; }
      else if (mX >= 463 && mX <= 489) { rowColPnt = 8; return; }
      else if (mX >= 325 && mX <= 350) { rowColPnt = 5; return; }
      else if (mX >= 516 && mX <= 542) { rowColPnt = 11; return; }
     }
     else if (mY >= 171 && mY < 196)
     {
      //Save column point for data set plotting
      if (mX >= 272 && mX <= 298) { rowColPnt = 1; return; }
      else if (mX >= 463 && mX <= 489) { rowColPnt = 7; return; }
      else if (mX >= 325 && mX <= 350) { rowColPnt = 4; return; }
      else if (mX >= 516 && mX <= 542) { rowColPnt = 10; return; }
     }
     //Mouse over one of the data point handles?
     if (mY >= HY0 - 11 && mY <= HY0 + 11 && mX >= HX0 - 11 && mX <= HX0 + 11) { rowColPnt = 0; return; }
     else if (mY >= HY1 - 11 && mY <= HY1 + 11 && mX >= HX1 - 11 && mX <= HX1 + 11) { rowColPnt = 3; return; }
     else if (mY >= HY2 - 11 && mY <= HY2 + 11 && mX >= HX2 - 11 && mX <= HX2 + 11) { rowColPnt = 6; return; }
     else if (mY >= HY3 - 11 && mY <= HY3 + 11 && mX >= HX3 - 11 && mX <= HX3 + 11) { rowColPnt = 9; return; }
     else drawFlag = 1;
    }

    //data
    if (mY >= 373 && mY <= 532)
    {
    //Left legs
    if (mX >= 103 && mX <= 153)
    {
     if (mY >= 404 && mY <= 431) Help$ = "Left legs max upper T2 servo angle.";
     else if (mY >= 436 && mY <= 463) Help$ = "Calculated left steps value.";
     else if (mY >= 470 && mY <= 497) Help$ = "Left legs max lower T1 servo angle.";
     else if (mY >= 503 && mY <= 528) Help$ = "Calculated left side height.";
    }
    if (mX >= 272 && mX <= 322)
    {
     if (mY >= 404 && mY <= 431) Help$ = "Left legs min upper T2 servo angle.";
     else if (mY >= 436 && mY <= 463) Help$ = "Calculated upper T2 mid-point angle value.";
     else if (mY >= 470 && mY <= 497) Help$ = "Left legs lower T1 servo lift angle.";
    }

    //Row 1
    if (mX >= 352 && mX <= 473)
    {
     if (mY <= 407)
     {
      if (mX < 377) Help$ = "Copy right leg values to left leg.";
      else if (mX >= 377 && mX <= 446) Help$ = "Link left and right leg values.";
      else if (mX > 446) Help$ = "Copy left leg values to right leg.";
     }
     else if (mY <= 433)
     {
      //Transpose button
      if (mX >= 399 && mX <= 424) Help$ = "Transpose right and left leg settings.";
     }

     //Row 3 Speed counter
     if (mY >= 454 && mY <= 480)
     {
      if (mX >= 369 && mX < 386) Help$ = "Decrement Speed value.";
      else if (mX >= 386 && mX <= 438) Help$ = "Speed value.";
      else if (mX > 438 && mX <= 455) Help$ = "Increment Speed value."; 
     }
     
     //Row 5
     if (mY >= 498 && mY <= 532)
     {
      //Start button 
      if (mX >= 377 && mX < 447) Help$ = "Calculate a move table using current settings.";
     } 
    }

    //Right legs
    if (mX >= 567 && mX <= 616)
    {
     if (mY >= 404 && mY <= 431) Help$ = "Right legs max upper T2 servo angle.";
     else if (mY >= 436 && mY <= 463) Help$ = "Calculated right steps value.";
     else if (mY >= 470 && mY <= 497) Help$ = "Right legs max lower T1 servo angle.";
     else if (mY >= 503 && mY <= 528) Help$ = "Calculated right side height.";
    }
    if (mX >= 737 && mX <= 785)
    {
     if (mY >= 404 && mY <= 431) Help$ = "Right legs min upper T2 servo angle.";
     else if (mY >= 436 && mY <= 463) Help$ = "Calculated upper T2 mid-point angle value.";
     else if (mY >= 470 && mY <= 497) Help$ = "Calculated right legs lower T1 servo lift angle.";
    }
    }
   }

  public void settings()
   {
    //Window size
    size(824, 760);
   }

   public static void main(String[] passedArgs) {
    String[] appletArgs = new String[] {"Proc_Move_Trainer_02"};
    if (passedArgs != null) PApplet.main(concat(appletArgs, passedArgs));
    else PApplet.main(appletArgs);
   }
}
