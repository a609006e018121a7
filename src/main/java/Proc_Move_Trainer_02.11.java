import processing.core.PApplet;

public class Proc_Move_Trainer_02 extends PApplet {

////////////////////////////////////////////////////////////////////////////////////////////////////
//  Data Storage
////////////////////////////////////////////////////////////////////////////////////////////////////
  int rowNum = 1;               // Number of lines of data
  int rowPnt = 0;               // Row number pointer for active row (Range=0->(rowNum-1))
  int rowWidth = 13;            // Number of elements per row

  int[] ArrayVal;               // Stores all leg movement data

  boolean[] Select;             // =true if row is selected
  int[] Temp;                   // =Temp storage for row transpose

////////////////////////////////////////////////////////////////////////////////////////////////////
//  Program Control Variables
////////////////////////////////////////////////////////////////////////////////////////////////////
  boolean AngPwr;               // =true for power mode, =false for angle mode
  boolean AngRate;              // =true if rate flag is to be applied
  int comFlag;                  // USB Status (<1 means no usable COM port)
  int drawFlag;                 // Redraw request (set to 1 to redraw)
  boolean Echo;                 // =false when Arduino echo is muted
  boolean keySHIFT;             // =true for SHIFT keyboard code
  int QuickRate;                // Rate used for quick Rate toggle modification (if >=0)
  boolean Rated;                // Indicates Rated data is synced
  boolean rateFlag;             // =t if time to calculate Rates
  int playMode;                 // Status of run indicator (>1 while playing)
  int Scrn;                     // Screen Number
  int SelCnt;                   // Count of number of rows selected
  int SelLast;                  // Row number of last selection or toggle (-1 is invalid)
  boolean usbEn;                // Indicates COM port outputs enabled if =true
  int WalkSim;                  // Walking sim state, negative value for holding.
  int togPwr;                   // Direction of the last power toggle
  int GndY;                     // Ground line Y position
  int GndYM;                    // Base value for ground line Y position
  int mB;                       // mouse button code
  int mDwn;                     // mouse button press state
  String msgRx;                 // Received/status message text
  String msgTx;                 // Sent/status message text

////////////////////////////////////////////////////////////////////////////////////////////////////
//  Channel Variables
////////////////////////////////////////////////////////////////////////////////////////////////////
  //Pointers for the element values within each array:
  int   FR1,FR2,FR3,FL1,FL2,FL3,RR1,RR2,RR3,RL1,RL2,RL3;

  int[] Ch;                     // Sequential channel numbers for servo pins
  int[] AngVal;                 // Cmd angle values (+200 power flag, +400 rate flag)
  int[] AngVLL;                 // Angle value LIMIT for LOWER range (command)
  int[] AngVUL;                 // Angle value LIMIT for UPPER range (command)
  int[] JoyXval;                // X values for slider
  int[] JoyXLL;                 // LIMIT X values for slider for LOWER range (min AngVal)
  int[] JoyXUL;                 // LIMIT X values for slider for UPPER range (max AngVal)

  int M0,M1,M2,M3;              // Row numbers for saved data
  int[] Mem0, Mem1, Mem2, Mem3; // Arrays of data stored in memories

  // Linked signals: 0/1 for pair linking, +2 added for multi-linking
  int[] Link;

////////////////////////////////////////////////////////////////////////////////////////////////////
//  setAngValFromRow - copies the active row into AngVal[] and updates the sliders
////////////////////////////////////////////////////////////////////////////////////////////////////
public void setAngValFromRow()
  {int zP;
   zP=(rowPnt*rowWidth);
   if(ArrayVal[zP]<0)           // null data check
     {return;
     }
   AngVal[FR1]=ArrayVal[zP]; zP++;
   AngVal[FR2]=ArrayVal[zP]; zP++;
   AngVal[FR3]=ArrayVal[zP]; zP++;
   AngVal[FL1]=ArrayVal[zP]; zP++;
   AngVal[FL2]=ArrayVal[zP]; zP++;
   AngVal[FL3]=ArrayVal[zP]; zP++;
   AngVal[RR1]=ArrayVal[zP]; zP++;
   AngVal[RR2]=ArrayVal[zP]; zP++;
   AngVal[RR3]=ArrayVal[zP]; zP++;
   AngVal[RL1]=ArrayVal[zP]; zP++;
   AngVal[RL2]=ArrayVal[zP]; zP++;
   AngVal[RL3]=ArrayVal[zP];      
   setSliderX();
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  setGndY
////////////////////////////////////////////////////////////////////////////////////////////////////
public void setGndY()
  {GndY=GndYM+12;
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  setRowData - writes one full row of data
////////////////////////////////////////////////////////////////////////////////////////////////////
public void setRowData(int zRow,int zFR1,int zFR2,int zFR3,int zFL1,int zFL2,int zFL3,int zRR1,int zRR2,int zRR3,int zRL1,int zRL2,int zRL3,int zStp)
  {zRow=zRow*rowWidth;
   ArrayVal[zRow]=zFR1;zRow++;
   ArrayVal[zRow]=zFR2;zRow++;
   ArrayVal[zRow]=zFR3;zRow++;
   ArrayVal[zRow]=zFL1;zRow++;
   ArrayVal[zRow]=zFL2;zRow++;
   ArrayVal[zRow]=zFL3;zRow++;
   ArrayVal[zRow]=zRR1;zRow++;
   ArrayVal[zRow]=zRR2;zRow++;
   ArrayVal[zRow]=zRR3;zRow++;
   ArrayVal[zRow]=zRL1;zRow++;
   ArrayVal[zRow]=zRL2;zRow++;
   ArrayVal[zRow]=zRL3;zRow++;
   ArrayVal[zRow]=zStp;
  } 

////////////////////////////////////////////////////////////////////////////////////////////////////
//  setSliderX
//  modifies: JoyXval[0-11] (X-value for sliders)
//            rateFlag
//            drawFlag
////////////////////////////////////////////////////////////////////////////////////////////////////
public void setSliderX()
  {JoyXval[0] =JoyXLL[0] +(getAngVal(AngVal[0]) -AngVLL[0])*(JoyXUL[0] -JoyXLL[0])/(AngVUL[0] -AngVLL[0]);
   JoyXval[1] =JoyXUL[1] -(getAngVal(AngVal[1]) -AngVLL[1])*(JoyXUL[1] -JoyXLL[1])/(AngVUL[1] -AngVLL[1]);
   JoyXval[2] =JoyXUL[2] -(getAngVal(AngVal[2]) -AngVLL[2])*(JoyXUL[2] -JoyXLL[2])/(AngVUL[2] -AngVLL[2]);
   JoyXval[3] =JoyXLL[3] +(getAngVal(AngVal[3]) -AngVLL[3])*(JoyXUL[3] -JoyXLL[3])/(AngVUL[3] -AngVLL[3]);
   JoyXval[4] =JoyXUL[4] -(getAngVal(AngVal[4]) -AngVLL[4])*(JoyXUL[4] -JoyXLL[4])/(AngVUL[4] -AngVLL[4]);
   JoyXval[5] =JoyXUL[5] -(getAngVal(AngVal[5]) -AngVLL[5])*(JoyXUL[5] -JoyXLL[5])/(AngVUL[5] -AngVLL[5]);
   JoyXval[6] =JoyXLL[6] +(getAngVal(AngVal[6]) -AngVLL[6])*(JoyXUL[6] -JoyXLL[6])/(AngVUL[6] -AngVLL[6]);
   JoyXval[7] =JoyXUL[7] -(getAngVal(AngVal[7]) -AngVLL[7])*(JoyXUL[7] -JoyXLL[7])/(AngVUL[7] -AngVLL[7]);
   JoyXval[8] =JoyXUL[8] -(getAngVal(AngVal[8]) -AngVLL[8])*(JoyXUL[8] -JoyXLL[8])/(AngVUL[8] -AngVLL[8]);
   JoyXval[9] =JoyXLL[9] +(getAngVal(AngVal[9]) -AngVLL[9])*(JoyXUL[9] -JoyXLL[9])/(AngVUL[9] -AngVLL[9]);
   JoyXval[10]=JoyXUL[10]-(getAngVal(AngVal[10])-AngVLL[10])*(JoyXUL[10]-JoyXLL[10])/(AngVUL[10]-AngVLL[10]);
   JoyXval[11]=JoyXUL[11]-(getAngVal(AngVal[11])-AngVLL[11])*(JoyXUL[11]-JoyXLL[11])/(AngVUL[11]-AngVLL[11]);
   rateFlag= true;
   drawFlag=1;
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  storeM0 - copies all rows into memory M0
////////////////////////////////////////////////////////////////////////////////////////////////////
public void storeM0()
  {cursor(WAIT);
   M0=rowNum;
   int zP,zM;
   zM=rowNum*rowWidth;
   for(zP=0;zP<zM;zP++)
      {Mem0[zP]=ArrayVal[zP];
      }
  drawFlag=1;
  msgTx="Data stored in M0";}

////////////////////////////////////////////////////////////////////////////////////////////////////
//  storeM1 - copies all rows into memory M1
////////////////////////////////////////////////////////////////////////////////////////////////////
public void storeM1()
  {cursor(WAIT);
   M1=rowNum;
   int zP,zM;
   zM=rowNum*rowWidth;
   for(zP=0;zP<zM;zP++)
      {Mem1[zP]=ArrayVal[zP];
      }
  drawFlag=1;
  msgTx="Data stored in M1";}

////////////////////////////////////////////////////////////////////////////////////////////////////
//  storeM2 - copies all rows into memory M2
////////////////////////////////////////////////////////////////////////////////////////////////////
public void storeM2()
  {cursor(WAIT);
   M2=rowNum;
   int zP,zM;
   zM=rowNum*rowWidth;
   for(zP=0;zP<zM;zP++)
      {Mem2[zP]=ArrayVal[zP];
      }
  drawFlag=1;
  msgTx="Data stored in M2";}

////////////////////////////////////////////////////////////////////////////////////////////////////
//  storeM3 - copies all rows into memory M3
////////////////////////////////////////////////////////////////////////////////////////////////////
public void storeM3()
  {cursor(WAIT);
   M3=rowNum;
   int zP,zM;
   zM=rowNum*rowWidth;
   for(zP=0;zP<zM;zP++)
      {Mem3[zP]=ArrayVal[zP];
      }
  drawFlag=1;
  msgTx="Data stored in M3";}

////////////////////////////////////////////////////////////////////////////////////////////////////
//  toggleEcho - toggles the Arduino echo
//
//  Notes: Uses - Echo, sendEcho()
//  Modifies - msgRx
////////////////////////////////////////////////////////////////////////////////////////////////////
public void toggleEcho()
  {Echo= !Echo;   // toggles True or False
   sendEcho();
   if(!Echo)
     {msgRx="Arduino is muted";
     }
   drawFlag=1;     // use line of text to indicate status
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  toggleLink - toggle between linked and unlinked
//  Notes: A,B are left and right side channels (pairs)
//  Modifies - Link[]
//  uses - drawFlag
////////////////////////////////////////////////////////////////////////////////////////////////////
public void toggleLink(int zA, int zB) // normal toggle between unlinked and linked
  {
   if(Link[zA]==0)            // A unlinked: link both
     {Link[zA] =1;
      Link[zB] =1;
     }
   else                       // otherwise turn off linking
     {Link[zA] =0;
      Link[zB] =0;
     }
   drawFlag=1;        // redraw entire screen
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  toggleMultiLink - toggle for link multiples (all four legs), zA=button
////////////////////////////////////////////////////////////////////////////////////////////////////
public void toggleMultiLink(int zA)  // for Pnl multi-link button
  {drawFlag=1;
   if(zA==FR1)
      {if(Link[FR1]<2)       // ...anything below multi-master is a slave
      {Link[FR1]+=2;         // add 2 to select multi-master
       Link[FL1]+=2;
       Link[RR1]+=2;
       Link[RL1]+=2;
       }
       else               // turn off linking
         {Link[FR1]-=2;       // unlink all
          Link[FL1]-=2;
          Link[RR1]-=2;
          Link[RL1]-=2;             
         }
      }
    else if(zA==FR2)
      {if(Link[FR2]<2)       // ...anything below multi-master is a slave
      {Link[FR2]+=2;         // add 2 to select multi-master
       Link[FL2]+=2;
       Link[RR2]+=2;
       Link[RL2]+=2;
       }
       else               // turn off linking
         {Link[FR2]-=2;       // unlink all
          Link[FL2]-=2;
          Link[RR2]-=2;
          Link[RL2]-=2;             
         }
      }
    else if(zA==FR3)
      {if(Link[FR3]<2)       // ...anything below multi-master is a slave
      {Link[FR3]+=2;         // add 2 to select multi-master
       Link[FL3]+=2;
       Link[RR3]+=2;
       Link[RL3]+=2;
       }
       else               // turn off linking
         {Link[FR3]-=2;       // unlink all
          Link[FL3]-=2;
          Link[RR3]-=2;
          Link[RL3]-=2;             
         }
      }
   }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  togglePlayPause - control data playback
//  modifies WalkSim, msgTx
////////////////////////////////////////////////////////////////////////////////////////////////////
public void togglePlayPause()
  {drawFlag=1;
   if(usbEn)                   // no conditions on run
      {msgTx="MP.";       // motion pause
       usbPortWrite(msgTx);
      }
   else                        // walking sim?
      {if(Scrn==2 && WalkSim!=0)  // Simulation
         {WalkSim=-WalkSim;
          if(WalkSim<0){msgTx="Sim Pause";}
         }
      }
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  togglePwr(int zS)
//  - modifies ArrayVal[rowPnt*rowWidth+zS] & AngVal[zS] for power mode
//  - toggles the +200 power offset, keeping the +400 rate offset
//  - modifies: AngVal[], togPwr, msgTx, drawFlag
////////////////////////////////////////////////////////////////////////////////////////////////////
public void togglePwr(int zS)
  {int zOff=0;
   if(AngVal[zS]>=400)         // if currently a rate
     {zOff=400;                // preserve rate flag
      AngVal[zS]-=400;
     }
   if(AngVal[zS]>=200)         // currently in power mode?
      {AngVal[zS]-=200;
       togPwr=1;
      }
   else
      {AngVal[zS]+=200;
       togPwr=2;
      }
   AngVal[zS]+=zOff;
   ArrayVal[(rowPnt*rowWidth)+zS]=AngVal[zS];
   msgTx="ST"+str(Ch[zS])+"."+"SA"+str(AngVal[zS])+".";
   setAngValFromRow();      // update AngVal[]
   usbPortWrite(msgTx);
   drawFlag=1;
   if(msgTx.length()>28){msgTx=msgTx.substring(0,24)+"...";}
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  togglePwrAll
//  - modifies ArrayVal[rowPnt*rowWidth+*] & AngVal[*] for power mode
//  - applies the direction of the last togglePwr to all channels
//  - modifies: AngVal[], togPwr, mDwn, drawFlag
////////////////////////////////////////////////////////////////////////////////////////////////////
public void togglePwrAll()
  {if(togPwr>1){togPwr=200;}                    // use this to identify which direction
   else{togPwr=0;}

   AngVal[FR1]=getAngVal(AngVal[FR1])+togPwr;
   if(AngRate){AngVal[FR1]+=400;}
   ArrayVal[(rowPnt*rowWidth)+FR1]=AngVal[FR1];

   AngVal[FR2]=getAngVal(AngVal[FR2])+togPwr;
   if(AngRate){AngVal[FR2]+=400;}
   ArrayVal[(rowPnt*rowWidth)+FR2]=AngVal[FR2];

   AngVal[FR3]=getAngVal(AngVal[FR3])+togPwr;
   if(AngRate){AngVal[FR3]+=400;}
   ArrayVal[(rowPnt*rowWidth)+FR3]=AngVal[FR3];

   AngVal[FL1]=getAngVal(AngVal[FL1])+togPwr;
   if(AngRate){AngVal[FL1]+=400;}
   ArrayVal[(rowPnt*rowWidth)+FL1]=AngVal[FL1];

   AngVal[FL2]=getAngVal(AngVal[FL2])+togPwr;
   if(AngRate){AngVal[FL2]+=400;}
   ArrayVal[(rowPnt*rowWidth)+FL2]=AngVal[FL2];

   AngVal[FL3]=getAngVal(AngVal[FL3])+togPwr;
   if(AngRate){AngVal[FL3]+=400;}
   ArrayVal[(rowPnt*rowWidth)+FL3]=AngVal[FL3];

   AngVal[RR1]=getAngVal(AngVal[RR1])+togPwr;
   if(AngRate){AngVal[RR1]+=400;}
   ArrayVal[(rowPnt*rowWidth)+RR1]=AngVal[RR1];

   AngVal[RR2]=getAngVal(AngVal[RR2])+togPwr;
   if(AngRate){AngVal[RR2]+=400;}
   ArrayVal[(rowPnt*rowWidth)+RR2]=AngVal[RR2];

   AngVal[RR3]=getAngVal(AngVal[RR3])+togPwr;
   if(AngRate){AngVal[RR3]+=400;}
   ArrayVal[(rowPnt*rowWidth)+RR3]=AngVal[RR3];

   AngVal[RL1]=getAngVal(AngVal[RL1])+togPwr;
   if(AngRate){AngVal[RL1]+=400;}
   ArrayVal[(rowPnt*rowWidth)+RL1]=AngVal[RL1];

   AngVal[RL2]=getAngVal(AngVal[RL2])+togPwr;
   if(AngRate){AngVal[RL2]+=400;}
   ArrayVal[(rowPnt*rowWidth)+RL2]=AngVal[RL2];

   AngVal[RL3]=getAngVal(AngVal[RL3])+togPwr;
   if(AngRate){AngVal[RL3]+=400;}
   ArrayVal[(rowPnt*rowWidth)+RL3]=AngVal[RL3];
   
   setAngValFromRow();                       // update AngVal[]
   sendRowData(rowPnt,rowPnt,1);
   mDwn=0;
   drawFlag=1;
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  toggleRate(int zS)
//  - modifies ArrayVal[rowPnt*rowWidth+zS] & AngVal[zS] for rate modes
//  - checks for first line, last line and too few lines
//  - toggles the +400 rate offset
//  - modifies: AngVal[], Rated, msgTx
////////////////////////////////////////////////////////////////////////////////////////////////////
public void toggleRate(int zS)
  {rateFlag=true;                                 // will need to calculate rates after anticipated change
   drawFlag=1;
   if(rowPnt==0)              //Check for first line
    {msgTx="Error - first line";  //Display Error message
     return;}                // return if 1st line
   if(rowPnt>=(rowNum-1) && AngVal[zS]<400)     // last line (but not if in current rate mode)
     {msgTx="Error - last line";      //Display Error message
      return;}               // return if last line        
   if(rowNum<3)               // too few rows?
    {msgTx="Error - too few lines";     //Display Error message
     return;}               // too few rows => return       
   if(AngVal[zS]>=400)        // if currently a rate...
      {AngVal[zS] -=400;      // will clear the rateflag
       Rated=getRated();      // program logic will determine 
      }
   else                       // turn on rate...
      {AngVal[zS]+=400;
       Rated=true;}           // if turning on rate, then must be rated...
       
   ArrayVal[(rowPnt*rowWidth)+zS]=AngVal[zS];
   if(Rated){calcRates();}
       
// If no errors, then send data:
   msgTx="ST"+str(Ch[zS])+"."+"SA"+str(AngVal[zS])+".";
   setAngValFromRow();      // update AngVal[]
   usbPortWrite(msgTx);
   if(msgTx.length()>28){msgTx=msgTx.substring(0,24)+"...";}
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  toggleRowSelect - select or deselect a row, or with shift a band of rows
//  Modifies: Select[], drawFlag=1, SelCnt, SelLast
////////////////////////////////////////////////////////////////////////////////////////////////////
public void toggleRowSelect()
  {int zR;
   int zF,zT;

   zR=getRowMYD();
   zR+=rowPnt;
   if(zR<0 || zR>=rowNum){return;}
   if(SelLast<0)
     {Select[zR]=true;
      SelCnt++;
     }
   else
     {if(zR>SelLast){zF=SelLast;zT=zR;}
      else{zF=zR;zT=SelLast;}
      if(Select[zR])               // if already selected, toggles off
        {if(keySHIFT)              // if shift-selected, then turn off selection for block
           {for(zR=zF;zR<zT+1;zR++)
               {if(Select[zR]){Select[zR]=false;SelCnt--;}
               }
           }
         else
           {Select[zR]=false;
            SelCnt--;
           }
        }
      else                         // except if shift-select, then select a range
        {if(keySHIFT)
          {for(zR=zF;zR<zT+1;zR++)
              {if(!Select[zR])
                {Select[zR]=true;SelCnt++;
                }
              }
           }
         else
           {Select[zR]=true;
            SelCnt++;
           }
        }
     }
   SelLast=zR;  
   drawFlag=1;
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  toggleStepRate - cycles the step rate stored with the time delay of a row
////////////////////////////////////////////////////////////////////////////////////////////////////
public void toggleStepRate()
  {boolean zC=false;
   int zR,zS,zM;

   zR=getRowMYD();
   zR+=rowPnt;
   if(zR<0 || zR>=rowNum){return;}        // out of range
   if(ArrayVal[(zR*rowWidth)]<0){return;} // Empty data, return    
     
   zR=(zR*rowWidth)+12; // Index for TimeDelay value (12)

   zS=ArrayVal[zR];                       // zS is stored time...
   if(zS>600){zS-=600;zM=3;}
     else if(zS>400){zS-=400;zM=2;}
     else if(zS>200){zS-=200;zM=1;}
     else{zM=0;}
   if(keySHIFT)                        // quick adjust selection
     {if(mB==LEFT)                        // LEFT applies the stored QuickRate
        {if(QuickRate>=0)
           {zC=true;
            zM=QuickRate;
        }}
      else                             // RIGHT is new rate setting
        {QuickRate=zM;zC=true;
         msgTx="QuickRate = "+str(zM);
         drawFlag=1;
         return;
     }}   
   else                                // standard adjust
     {if(mB==LEFT)
        {if(++zM>3){zM=0;}}
      else
        {if(--zM<0){zM=3;}}
      zC=true;
     }
    if(zM>2){zS+=600;}
    else if(zM>1){zS+=400;}
    else if(zM>0){zS+=200;}
    ArrayVal[zR]=zS;

    if(zC){drawFlag=1;}
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  toggleUsbEn
//
// USB Status variable comFlag is what controls whether
// the outputs can be enabled.
//
////////////////////////////////////////////////////////////////////////////////////////////////////
public void toggleUsbEn()
  {if(comFlag<1){return;}               // broken USB, so return... 
   if(usbEn && playMode>1){playStop();} // if running, then run off....
   playMode=0;                          // stop playback    
   usbEn= !usbEn;
   drawFlag=1;                          // force redraw
   if(usbEn)                            // if just turned on...
     {sendRowData(rowPnt,rowPnt,1);}    // verify servo position
  } 

////////////////////////////////////////////////////////////////////////////////////////////////////
//  transSel - transpose all selected rows
//  Modifies: ArrayVal[], rateFlag=true, drawFlag=1
////////////////////////////////////////////////////////////////////////////////////////////////////
public void transSel()
  {int zR,zP=0,zRP=0;
   boolean zSR0=false;
   msgTx="No rows selected";
   rateFlag=true;
   drawFlag=1;                   // error message will show until selected rows are validated..
   if(SelCnt<1){return;}         // no rows selected => return
   usbEn=false;                  // temporary freeze
   cursor(WAIT);                 // hour glass
   for(zR=0;zR<rowNum;zR++)      // cycle rows...
     {if(Select[zR])             // is row selected?
       {zRP=zR*rowWidth;
        if(ArrayVal[zRP]>0)      // is there any data?
          {if(zR==rowPnt){zSR0=true;}
           for(zP=0;zP<(rowWidth-1);zP++)  // copies the 12 angle values, not the time delay
             {Temp[zP]=ArrayVal[zP+zRP];
             } 
           ArrayVal[zRP]  =Temp[3];ArrayVal[zRP+1]=Temp[4];ArrayVal[zRP+2]=180-getAngVal(Temp[5]);       //FR
           if(AngRate){ArrayVal[zRP+2]+=400;}
           if(!AngPwr){ArrayVal[zRP+2]+=200;}
           ArrayVal[zRP+3]=Temp[0];ArrayVal[zRP+4]=Temp[1];ArrayVal[zRP+5]=180-getAngVal(Temp[2]);       //FL
           if(AngRate){ArrayVal[zRP+5]+=400;}
           if(!AngPwr){ArrayVal[zRP+5]+=200;}
           ArrayVal[zRP+ 6]=Temp[9];ArrayVal[zRP+ 7]=Temp[10];ArrayVal[zRP+ 8]=180-getAngVal(Temp[11]);  //RR
           if(AngRate){ArrayVal[zRP+ 8]+=400;}
           if(!AngPwr){ArrayVal[zRP+8]+=200;}
           ArrayVal[zRP+9]=Temp[6];ArrayVal[zRP+10]=Temp[7];ArrayVal[zRP+11]=180-getAngVal(Temp[8]); //RL
           if(AngRate){ArrayVal[zRP+11]+=400;}
           if(!AngPwr){ArrayVal[zRP+11]+=200;}
          }
       }
      }
   usbEn=false;
   if(zSR0){setAngValFromRow();}
   msgTx="Selected data transposed";
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  transFR1FL1
//  Modifies: ArrayVal[], rateFlag=true, drawFlag=1
////////////////////////////////////////////////////////////////////////////////////////////////////
public void transFR1FL1()
  {int zP=rowPnt*rowWidth;
   Temp[0]=ArrayVal[zP];
   ArrayVal[zP] =ArrayVal[zP+3];
   ArrayVal[zP+3]=Temp[0];
   usbEn=false;                                  // temporary freeze
   setAngValFromRow();
   msgTx="FR1 and FL1 transposed";
   rateFlag=true;
   drawFlag=1;}

////////////////////////////////////////////////////////////////////////////////////////////////////
//  transFR2FL2
//  Modifies: ArrayVal[], rateFlag=true, drawFlag=1
////////////////////////////////////////////////////////////////////////////////////////////////////
public void transFR2FL2()
  {int zP=rowPnt*rowWidth;
   Temp[0]=ArrayVal[zP+1];
   ArrayVal[zP+1] =ArrayVal[zP+4];
   ArrayVal[zP+4]=Temp[0];
   usbEn=false;                                  // temporary freeze
   setAngValFromRow();                           // and then update the AngVal 
   msgTx="FR2 and FL2 transposed";
   rateFlag=true;
   drawFlag=1;}

////////////////////////////////////////////////////////////////////////////////////////////////////
//  transFR3FL3
//  Modifies: ArrayVal[], rateFlag=true, drawFlag=1
////////////////////////////////////////////////////////////////////////////////////////////////////
public void transFR3FL3()
  {int zP=rowPnt*rowWidth;
   Temp[0]=ArrayVal[zP+2];
   ArrayVal[zP+2]=180-getAngVal(ArrayVal[zP+5]);
   if(AngRate){ArrayVal[zP+2]+=400;}
   if(!AngPwr){ArrayVal[zP+2]+=200;}
   ArrayVal[zP+5]=180-getAngVal(Temp[0]);    
   if(AngRate){ArrayVal[zP+5]+=400;}
   if(!AngPwr){ArrayVal[zP+5]+=200;}
   usbEn=false;                                  // temporary freeze
   setAngValFromRow();
   msgTx="FR3 and FL3 transposed";
   rateFlag=true;
   drawFlag=1;}

////////////////////////////////////////////////////////////////////////////////////////////////////
//  transRR1RL1
//  Modifies: ArrayVal[], rateFlag=true, drawFlag=1
////////////////////////////////////////////////////////////////////////////////////////////////////
public void transRR1RL1()
  {int zP=rowPnt*rowWidth;
   Temp[0]=ArrayVal[zP+6];
   ArrayVal[zP+6] =ArrayVal[zP+9];
   ArrayVal[zP+9] =Temp[0];
   usbEn=false;                                  // temporary freeze
   setAngValFromRow();
   msgTx="RR1 and RL1 transposed";
   rateFlag=true;
   drawFlag=1;}

////////////////////////////////////////////////////////////////////////////////////////////////////
//  transRR2RL2
//  Modifies: ArrayVal[], rateFlag=true, drawFlag=1
////////////////////////////////////////////////////////////////////////////////////////////////////
public void transRR2RL2()
  {int zP=rowPnt*rowWidth;
   Temp[0]=ArrayVal[zP+7];
   ArrayVal[zP+7] =ArrayVal[zP+10];
   ArrayVal[zP+10]=Temp[0];
   usbEn=false;                                  // temporary freeze
   setAngValFromRow();                           // and then update the AngVal
   msgTx="RR2 and RL2 transposed";
   rateFlag=true;
   drawFlag=1;}

////////////////////////////////////////////////////////////////////////////////////////////////////
//  transRR3RL3
//  Modifies: ArrayVal[], rateFlag=true, drawFlag=1
////////////////////////////////////////////////////////////////////////////////////////////////////
public void transRR3RL3()
  {int zP=rowPnt*rowWidth;
   Temp[0]=ArrayVal[zP+8];
   ArrayVal[zP+8]=180-getAngVal(ArrayVal[zP+11]);
   if(AngRate){ArrayVal[zP+8]+=400;}
   if(!AngPwr){ArrayVal[zP+8]+=200;}
   ArrayVal[zP+11]=180-getAngVal(Temp[0]);   
   if(AngRate){ArrayVal[zP+11]+=400;}
   if(!AngPwr){ArrayVal[zP+11]+=200;}
   usbEn=false;                                 // temporary freeze
   setAngValFromRow();
   msgTx="RR3 and RL3 transposed";
   rateFlag=true;
   drawFlag=1;}

}
