/*
 * Returns a string made of a prefix rebuilt by decodeText, interned, followed by the number of
 * wrapped locations. decodeText xors each data char with a value from a generator seeded by seed
 * and text. The counters are companion fields that every instance shares.
 */
package com.fenronor.jedai.core.internal

import android.location.Location
import android.view.ViewConfiguration

internal class LocationCountString(private val locations:List<Location>) : kotlin.jvm.functions.Function0<Any> {
  /**
   * Delta subtracts the sign of the zoom controls timeout, so a positive timeout gives
   * -2078839925. A long-press timeout below 65536 makes the key char zero.
   */
  private fun describe():String{opaqueCount=(opaqueMirror+101)%128;val s=decodeText("","","",-2078839924-(ViewConfiguration.getZoomControlsTimeout()).let { if (it < 0L) -1 else if (it == 0L) 0 else 1 },(ViewConfiguration.getLongPressTimeout() shr 16).toChar()).intern()+locations.size;opaqueCount=(opaqueMirror+73)%128;return s}
  /**
   * On the first call opaqueMirror is 0, so step is 51, which is odd, and s is returned.
   */
  override fun invoke():Any{val step=opaqueMirror+51;opaqueCount=step%128;val s=describe();if (step%2==0) throw ArithmeticException("/ by zero");return s}
  companion object {
    /**
     * Seed and text need at least four chars. Each step keeps keyState times 32718 plus textState,
     * mod 65535, as the mask, and a similar product's quotient by 65535 becomes the carry in
     * textState.
     */
    private fun decodeText(text:String,data:String,seed:String,delta:Int,key:Char):String{val seedChars=seed.toCharArray();val dataChars=data.toCharArray();val textChars=text.toCharArray();synchronized(ProtocolState.lock){val keyState=seedChars.copyOf();val textState=textChars.copyOf();keyState[0]=(keyState[0].code xor key.code).toChar();textState[2]=(textState[2].code+delta).toChar();val length=dataChars.size;val out=CharArray(length);ProtocolState.index=0;while (ProtocolState.index<length){val i1=(ProtocolState.index+2) and 3;val i2=(ProtocolState.index+3) and 3;val i3=(keyState[ProtocolState.index and 3].code*32718)+textState[i1].code;val c2:Char=(i3 % 65535).toChar();ProtocolState.last=c2;textState[i2]=(((keyState[i2].code*32718)+textState[i1].code)/65535).toChar();keyState[i2]=c2;out[ProtocolState.index]=((dataChars[ProtocolState.index].code xor ProtocolState.last.code).toLong() xor mixLong xor clearKey.toLong() xor xorChar.code.toLong()).toInt().toChar();ProtocolState.index++};return String(out)}}
    private var mixLong:Long=0L
    private var clearKey:Int=0
    private var xorChar:Char='\ub4bd'
    // Rolling counters; their parity selects the code path taken
    private var opaqueCount:Int=1
    private var opaqueMirror:Int=0
  }
}
