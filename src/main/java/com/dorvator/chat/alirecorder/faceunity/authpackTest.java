/*
 * Rebuilds a fixed 1148-byte array one slot at a time by trial hashing. sha1_32 hashes a whole
 * buffer with SHA-1 and packs the first four digest bytes, big-endian, into a signed int. A starts
 * from a zero-filled buffer and, for each index from 0 to 1147 in order, writes candidates from a
 * small range into that slot until sha1_32 of the entire buffer equals a fixed int, then moves to
 * the next slot. Every hash covers all 1148 bytes, so each match depends on every slot already
 * fixed and on the zeros still ahead. That makes the order of the steps part of the data.
 */
package com.dorvator.chat.alirecorder.faceunity;

import java.security.MessageDigest;

/**
 * Has only static members and no fields; the buffer in A is a local, so each call builds a fresh
 * array and separate calls share nothing.
 */
public class authpackTest {
    /**
     * Returns the top 32 bits of the SHA-1 digest of all of buf as a signed int; any exception
     * inside the try is swallowed and the result is then 0, the same value a digest starting with
     * four zero bytes would give.
     */
    public static int sha1_32(byte[] buf) {
        // 0 is the fallback: if any line in the try throws, this value is returned unchanged, so a
        // caller cannot tell a failure apart from a real result of 0.
        int ret = 0;
        try {
            // Looks up the algorithm by name on every call. A provider without it throws
            // NoSuchAlgorithmException, which the empty catch turns into 0. Because a new instance
            // is made each time, no digest state is shared between calls or threads.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // The instance was just created, so reset has nothing to clear; it leaves the digest
            // covering exactly the bytes passed to update below.
            md.reset();
            // Feeds the whole array, index 0 to buf.length - 1; from A that is all 1148 bytes on
            // every call, including the slots that are still zero.
            md.update(buf);
            // digest returns the 20-byte SHA-1 value and finishes this instance; only indexes 0 to
            // 3 are read below, and the other 16 bytes are dropped.
            byte[] sha = md.digest();
            // The & 0xFF masks stop sign extension: byte -1 widens to int -1, all ones, which
            // would spread over the higher bits, while -1 & 0xFF is 255. Shifting the first byte
            // left by 24 puts it in the top eight bits, so a first digest byte of 0x80 or more
            // makes the result negative; 0x80 followed by three zero bytes gives -2147483648.
            ret = (sha[0] & 0xFF) << 24;
            // Using += instead of | gives the same result, because each masked byte sits in its
            // own eight bits and no sum can carry into a neighbour.
            ret += (sha[1] & 0xFF) << 16;
            ret += (sha[2] & 0xFF) << 8;
            // Worked example: digest bytes 0x12, 0x34, 0x56, 0x78 give 0x12000000 + 0x340000 +
            // 0x5600 + 0x78 = 0x12345678, which is 305419896.
            ret += (sha[3] & 0xFF) << 0;
        } catch (Exception e) {

        }
        // Only 32 of the 160 digest bits are kept, so two different buffers can give the same int;
        // A only ever compares within a few dozen candidates per slot, which keeps the number of
        // values that must be told apart small.
        return ret;
    }

    // Rebuilds the auth data byte by byte: each byte is the first candidate whose buffer hash matches.
    public static byte[] A() {
        // Java zero-fills new arrays, so every slot not yet reached holds 0 while earlier slots
        // are being matched. Each target therefore depends on the array length: a different size
        // would change every hash and no step would match.
        byte[] buf = new byte[1148];
        // Every step follows one pattern: write a candidate into one slot, hash the whole buffer,
        // and stop at the first candidate whose hash equals the constant. Slot 0 tries 102 to 108,
        // seven values. If none matched, the loop would end with 108 left in the slot and the
        // method would go on without any error.
        for (byte k0 = 102; k0 < 109; k0 += 1) {
            // Only this slot changes between tries; slots 1 to 1147 are still 0, so each hash here
            // covers the candidate followed by 1147 zero bytes.
            buf[0] = k0;
            // The test hashes the full buffer, not the single byte, so the value kept for slot 0
            // is fixed only together with the zeros that follow it; later steps never go back to
            // this slot.
            if (sha1_32(buf) == 881592760) {
                // break keeps the matching value in buf[0]. Without it, the loop would go on
                // overwriting the slot and always end on 108, whatever matched.
                break;
            }
        }

        // The counter is an int because the range reaches 127, the largest byte value. A byte
        // counter tested against 128 would always pass, and 127 + 1 would wrap to -128, so the
        // loop could never end if nothing matched. With an int, the value 128 ends the loop. This
        // slot tries 117 to 127, eleven values.
        for (int k1 = 117; k1 < 128; k1 += 1) {
            // The cast keeps the low eight bits; every int from 117 to 127 is already within byte
            // range, so the stored byte equals the counter.
            buf[1] = (byte) k1;
            // Slot 0 now holds its matched value, and that byte is part of this and every later
            // hash; changing step 0 would move every target after it out of reach.
            if (sha1_32(buf) == -420447456) {
                break;
            }
        }

        // Negative bounds are byte values: this slot tries -37 to -21, seventeen candidates, which
        // as unsigned bytes are 219 to 235.
        for (byte k2 = -37; k2 < -20; k2 += 1) {
            buf[2] = k2;
            if (sha1_32(buf) == -1782604888) {
                break;
            }
        }

        // Each candidate costs one full SHA-1 over 1148 bytes. This range of 22 values, -79 to
        // -58, can cost up to 22 hashes, about 25,000 bytes of input for one slot.
        for (byte k3 = -79; k3 < -57; k3 += 1) {
            buf[3] = k3;
            if (sha1_32(buf) == -1942655412) {
                break;
            }
        }

        // Slot 4 tries 34 to 54, twenty-one values; at this point four slots are fixed and 1143
        // trailing bytes are still zero.
        for (byte k4 = 34; k4 < 55; k4 += 1) {
            buf[4] = k4;
            if (sha1_32(buf) == 2036857366) {
                break;
            }
        }

        // Another int counter for a range that ends at the byte maximum: 119 to 127, nine values.
        // The cast on the next line keeps each value unchanged.
        for (int k5 = 119; k5 < 128; k5 += 1) {
            buf[5] = (byte) k5;
            if (sha1_32(buf) == -286057822) {
                break;
            }
        }

        // Tries 88 to 110, twenty-three values. A match always takes the first passing candidate
        // in ascending order, so if two values in range happened to pass, the lower one would win.
        for (byte k6 = 88; k6 < 111; k6 += 1) {
            buf[6] = k6;
            if (sha1_32(buf) == -753899430) {
                break;
            }
        }

        // Tries -97 to -70, twenty-eight values; as unsigned bytes that is 159 to 186.
        for (byte k7 = -97; k7 < -69; k7 += 1) {
            buf[7] = k7;
            if (sha1_32(buf) == -731228735) {
                break;
            }
        }

        // Tries -26 to -6, twenty-one values; the upper bound -5 is exclusive, so -5 itself is
        // never tried.
        for (byte k8 = -26; k8 < -5; k8 += 1) {
            buf[8] = k8;
            if (sha1_32(buf) == 674358053) {
                break;
            }
        }

        // This range starts at 0, the value the slot already holds, so the first try hashes
        // exactly the buffer left by the previous step and yields that step's target. Only a later
        // candidate, 1 to 17, can give this slot's different target.
        for (byte k9 = 0; k9 < 18; k9 += 1) {
            buf[9] = k9;
            if (sha1_32(buf) == 608830938) {
                break;
            }
        }

        // Starts at 0 like the step above: the first try repeats the hash of the buffer as slot 9
        // left it. Candidates run from 0 to 19, twenty values.
        for (byte k10 = 0; k10 < 20; k10 += 1) {
            buf[10] = k10;
            if (sha1_32(buf) == -1994280053) {
                break;
            }
        }

        // A narrow range: -65 to -58, eight candidates, so at most eight hashes for this slot.
        for (byte k11 = -65; k11 < -57; k11 += 1) {
            buf[11] = k11;
            if (sha1_32(buf) == -2031659414) {
                break;
            }
        }

        for (byte k12 = 52; k12 < 67; k12 += 1) {
            buf[12] = k12;
            if (sha1_32(buf) == -71425516) {
                break;
            }
        }

        // Only five candidates, -13 to -9; a small range means a short search, but also that a
        // failed match would leave -9 behind with no signal to the caller.
        for (byte k13 = -13; k13 < -8; k13 += 1) {
            buf[13] = k13;
            if (sha1_32(buf) == -1373780755) {
                break;
            }
        }

        for (byte k14 = 13; k14 < 27; k14 += 1) {
            buf[14] = k14;
            if (sha1_32(buf) == 257169576) {
                break;
            }
        }

        for (byte k15 = 75; k15 < 94; k15 += 1) {
            buf[15] = k15;
            if (sha1_32(buf) == 1838509096) {
                break;
            }
        }

        // The bound 0 is exclusive, so this slot tries -13 up to -1 and never tries 0, the value
        // it held before the loop.
        for (byte k16 = -13; k16 < 0; k16 += 1) {
            buf[16] = k16;
            if (sha1_32(buf) == -1254297316) {
                break;
            }
        }

        for (byte k17 = 99; k17 < 116; k17 += 1) {
            buf[17] = k17;
            if (sha1_32(buf) == -195099358) {
                break;
            }
        }

        // Tries -92 to -77, sixteen values; as unsigned bytes that is 164 to 179.
        for (byte k18 = -92; k18 < -76; k18 += 1) {
            buf[18] = k18;
            if (sha1_32(buf) == 528490620) {
                break;
            }
        }

        for (byte k19 = 19; k19 < 30; k19 += 1) {
            buf[19] = k19;
            if (sha1_32(buf) == -963591631) {
                break;
            }
        }

        for (byte k20 = 68; k20 < 82; k20 += 1) {
            buf[20] = k20;
            if (sha1_32(buf) == -62004345) {
                break;
            }
        }

        // Twenty-eight candidates, 86 to 113, one of the wider searches; up to 28 × 1148 = 32,144
        // bytes are hashed for this slot alone.
        for (byte k21 = 86; k21 < 114; k21 += 1) {
            buf[21] = k21;
            if (sha1_32(buf) == -1393103628) {
                break;
            }
        }

        for (byte k22 = 101; k22 < 122; k22 += 1) {
            buf[22] = k22;
            if (sha1_32(buf) == -295657731) {
                break;
            }
        }

        // The range crosses zero, -9 to 3, thirteen candidates. A byte counter steps from -1 to 0
        // with no special handling, and 0 is the ninth try.
        for (byte k23 = -9; k23 < 4; k23 += 1) {
            buf[23] = k23;
            if (sha1_32(buf) == 669190341) {
                break;
            }
        }

        // Starts at -128, the smallest byte, and counts up to -117, twelve values. The counter
        // never reaches 127, so no wrap-around is possible.
        for (byte k24 = -128; k24 < -116; k24 += 1) {
            buf[24] = k24;
            if (sha1_32(buf) == -1481625001) {
                break;
            }
        }

        for (byte k25 = 40; k25 < 63; k25 += 1) {
            buf[25] = k25;
            if (sha1_32(buf) == -699630950) {
                break;
            }
        }

        // Slot 26 sits after 26 fixed bytes and before 1121 zero bytes; its 23 candidates, -93 to
        // -71, are tried against a hash of all of them.
        for (byte k26 = -93; k26 < -70; k26 += 1) {
            buf[26] = k26;
            if (sha1_32(buf) == -1274451979) {
                break;
            }
        }

        for (byte k27 = 77; k27 < 98; k27 += 1) {
            buf[27] = k27;
            if (sha1_32(buf) == -804663279) {
                break;
            }
        }

        for (byte k28 = 88; k28 < 99; k28 += 1) {
            buf[28] = k28;
            if (sha1_32(buf) == 1436279123) {
                break;
            }
        }

        // Tries 62 to 84, twenty-three values; the loop ends as soon as the counter reaches 85.
        for (byte k29 = 62; k29 < 85; k29 += 1) {
            buf[29] = k29;
            if (sha1_32(buf) == 1588678576) {
                break;
            }
        }

        // Seven candidates, 24 to 30; this step, like all the others, only writes buf[30] and
        // reads nothing back from the array.
        for (byte k30 = 24; k30 < 31; k30 += 1) {
            buf[30] = k30;
            if (sha1_32(buf) == -757032092) {
                break;
            }
        }

        // The range holds one value, 127, so the loop body runs once: the slot becomes 127 whether
        // or not the hash matches, and the comparison cannot change the result. An int counter is
        // still needed, since a byte starting at 127 would wrap to -128 after the increment and
        // still pass the < 128 test.
        for (int k31 = 127; k31 < 128; k31 += 1) {
            buf[31] = (byte) k31;
            if (sha1_32(buf) == -2120155239) {
                break;
            }
        }

        // Tries -21 to -1, twenty-one values; 0 is excluded by the bound.
        for (byte k32 = -21; k32 < 0; k32 += 1) {
            buf[32] = k32;
            if (sha1_32(buf) == 684320934) {
                break;
            }
        }

        for (byte k33 = 24; k33 < 43; k33 += 1) {
            buf[33] = k33;
            if (sha1_32(buf) == -1123571780) {
                break;
            }
        }

        for (byte k34 = -125; k34 < -112; k34 += 1) {
            buf[34] = k34;
            if (sha1_32(buf) == -1565356706) {
                break;
            }
        }

        for (byte k35 = 12; k35 < 31; k35 += 1) {
            buf[35] = k35;
            if (sha1_32(buf) == -1958625961) {
                break;
            }
        }

        // Starts at the byte minimum and covers only -128 to -124, five values; as unsigned bytes
        // that is 128 to 132.
        for (byte k36 = -128; k36 < -123; k36 += 1) {
            buf[36] = k36;
            if (sha1_32(buf) == 1419251696) {
                break;
            }
        }

        for (byte k37 = -55; k37 < -42; k37 += 1) {
            buf[37] = k37;
            if (sha1_32(buf) == 1937004415) {
                break;
            }
        }

        // Six candidates, 38 to 43; once the match is written, 1109 slots are still zero.
        for (byte k38 = 38; k38 < 44; k38 += 1) {
            buf[38] = k38;
            if (sha1_32(buf) == 665793296) {
                break;
            }
        }

        for (byte k39 = 19; k39 < 41; k39 += 1) {
            buf[39] = k39;
            if (sha1_32(buf) == -124254304) {
                break;
            }
        }

        for (byte k40 = -70; k40 < -65; k40 += 1) {
            buf[40] = k40;
            if (sha1_32(buf) == 1251392123) {
                break;
            }
        }

        // Tries -15 to -2, fourteen values; the bound -1 is exclusive, so the two values next to
        // zero are never written here.
        for (byte k41 = -15; k41 < -1; k41 += 1) {
            buf[41] = k41;
            if (sha1_32(buf) == 690828339) {
                break;
            }
        }

        for (byte k42 = -30; k42 < -10; k42 += 1) {
            buf[42] = k42;
            if (sha1_32(buf) == 1866507452) {
                break;
            }
        }

        // From -128 up to -111, eighteen values; the counter starts at the minimum and only rises,
        // so it stays inside byte range.
        for (byte k43 = -128; k43 < -110; k43 += 1) {
            buf[43] = k43;
            if (sha1_32(buf) == -465115323) {
                break;
            }
        }

        for (byte k44 = -64; k44 < -51; k44 += 1) {
            buf[44] = k44;
            if (sha1_32(buf) == -1075684427) {
                break;
            }
        }

        for (byte k45 = -65; k45 < -40; k45 += 1) {
            buf[45] = k45;
            if (sha1_32(buf) == -2124186158) {
                break;
            }
        }

        for (byte k46 = 19; k46 < 35; k46 += 1) {
            buf[46] = k46;
            if (sha1_32(buf) == -753555760) {
                break;
            }
        }

        // Tries -36 to -16, twenty-one values; the search for each slot ignores the hash value of
        // a miss and only stops on an exact equality with the constant.
        for (byte k47 = -36; k47 < -15; k47 += 1) {
            buf[47] = k47;
            if (sha1_32(buf) == -252077640) {
                break;
            }
        }

        for (byte k48 = -42; k48 < -28; k48 += 1) {
            buf[48] = k48;
            if (sha1_32(buf) == 819217430) {
                break;
            }
        }

        for (byte k49 = 33; k49 < 46; k49 += 1) {
            buf[49] = k49;
            if (sha1_32(buf) == -1072119247) {
                break;
            }
        }

        for (byte k50 = -82; k50 < -69; k50 += 1) {
            buf[50] = k50;
            if (sha1_32(buf) == -1361178727) {
                break;
            }
        }

        // Twenty-eight candidates, 82 to 109, one of the wider ranges, so this step may take up to
        // 28 hashes.
        for (byte k51 = 82; k51 < 110; k51 += 1) {
            buf[51] = k51;
            if (sha1_32(buf) == 106666863) {
                break;
            }
        }

        // Int counter because the range reaches 127: 114 to 127, fourteen values. With a byte
        // counter, a miss on 127 would wrap to -128 and the loop would never stop.
        for (int k52 = 114; k52 < 128; k52 += 1) {
            buf[52] = (byte) k52;
            if (sha1_32(buf) == 1481366357) {
                break;
            }
        }

        for (byte k53 = -44; k53 < -15; k53 += 1) {
            buf[53] = k53;
            if (sha1_32(buf) == -184037122) {
                break;
            }
        }

        // Only four candidates, -104 to -101, the same as unsigned 152 to 155.
        for (byte k54 = -104; k54 < -100; k54 += 1) {
            buf[54] = k54;
            if (sha1_32(buf) == -2090818104) {
                break;
            }
        }

        for (byte k55 = -51; k55 < -28; k55 += 1) {
            buf[55] = k55;
            if (sha1_32(buf) == -1314356859) {
                break;
            }
        }

        for (byte k56 = -28; k56 < -22; k56 += 1) {
            buf[56] = k56;
            if (sha1_32(buf) == -187677998) {
                break;
            }
        }

        // Twenty-one values, 107 to 127; the top of the range is the byte maximum, so the counter
        // is an int and the next line casts it back.
        for (int k57 = 107; k57 < 128; k57 += 1) {
            buf[57] = (byte) k57;
            if (sha1_32(buf) == 659102095) {
                break;
            }
        }

        // Tries -125 to -115, eleven values; three values above the byte minimum.
        for (byte k58 = -125; k58 < -114; k58 += 1) {
            buf[58] = k58;
            if (sha1_32(buf) == 251013146) {
                break;
            }
        }

        for (byte k59 = 48; k59 < 63; k59 += 1) {
            buf[59] = k59;
            if (sha1_32(buf) == 283253946) {
                break;
            }
        }

        for (byte k60 = 81; k60 < 94; k60 += 1) {
            buf[60] = k60;
            if (sha1_32(buf) == 233217570) {
                break;
            }
        }

        for (byte k61 = -108; k61 < -95; k61 += 1) {
            buf[61] = k61;
            if (sha1_32(buf) == 1589686644) {
                break;
            }
        }

        // Tries 49 to 66, eighteen values; slot 62 is matched against a buffer in which slots 63
        // to 1147, 1085 bytes, are still zero.
        for (byte k62 = 49; k62 < 67; k62 += 1) {
            buf[62] = k62;
            if (sha1_32(buf) == 452614101) {
                break;
            }
        }

        for (byte k63 = 102; k63 < 122; k63 += 1) {
            buf[63] = k63;
            if (sha1_32(buf) == -1683560752) {
                break;
            }
        }

        for (byte k64 = -36; k64 < -23; k64 += 1) {
            buf[64] = k64;
            if (sha1_32(buf) == 1592221337) {
                break;
            }
        }

        // Int counter for 107 to 127, twenty-one values; every cast stores the same number, as all
        // of them fit in a byte.
        for (int k65 = 107; k65 < 128; k65 += 1) {
            buf[65] = (byte) k65;
            if (sha1_32(buf) == 535736372) {
                break;
            }
        }

        for (byte k66 = 103; k66 < 124; k66 += 1) {
            buf[66] = k66;
            if (sha1_32(buf) == 1978250048) {
                break;
            }
        }

        for (byte k67 = 26; k67 < 45; k67 += 1) {
            buf[67] = k67;
            if (sha1_32(buf) == -353381973) {
                break;
            }
        }

        for (byte k68 = -73; k68 < -47; k68 += 1) {
            buf[68] = k68;
            if (sha1_32(buf) == -828636508) {
                break;
            }
        }

        // Tries -89 to -80, ten values; a match fixes buf[69] for all of the remaining 1078 steps.
        for (byte k69 = -89; k69 < -79; k69 += 1) {
            buf[69] = k69;
            if (sha1_32(buf) == -361581290) {
                break;
            }
        }

        for (byte k70 = 3; k70 < 24; k70 += 1) {
            buf[70] = k70;
            if (sha1_32(buf) == 869276255) {
                break;
            }
        }

        for (byte k71 = -59; k71 < -38; k71 += 1) {
            buf[71] = k71;
            if (sha1_32(buf) == -2068777366) {
                break;
            }
        }

        // Seven candidates, -119 to -113; the target constant here is small and positive, which
        // only means its first digest byte is 0x00.
        for (byte k72 = -119; k72 < -112; k72 += 1) {
            buf[72] = k72;
            if (sha1_32(buf) == 7960866) {
                break;
            }
        }

        for (byte k73 = -108; k73 < -93; k73 += 1) {
            buf[73] = k73;
            if (sha1_32(buf) == 1736297121) {
                break;
            }
        }

        for (byte k74 = -119; k74 < -106; k74 += 1) {
            buf[74] = k74;
            if (sha1_32(buf) == -1690498223) {
                break;
            }
        }

        for (byte k75 = -89; k75 < -66; k75 += 1) {
            buf[75] = k75;
            if (sha1_32(buf) == -1449664429) {
                break;
            }
        }

        for (byte k76 = -124; k76 < -101; k76 += 1) {
            buf[76] = k76;
            if (sha1_32(buf) == 254110390) {
                break;
            }
        }

        for (byte k77 = 51; k77 < 74; k77 += 1) {
            buf[77] = k77;
            if (sha1_32(buf) == -1640938849) {
                break;
            }
        }

        // The range crosses zero, -7 to 21, twenty-nine candidates; 0 is the eighth try.
        for (byte k78 = -7; k78 < 22; k78 += 1) {
            buf[78] = k78;
            if (sha1_32(buf) == -368395594) {
                break;
            }
        }

        for (byte k79 = 9; k79 < 20; k79 += 1) {
            buf[79] = k79;
            if (sha1_32(buf) == 578879658) {
                break;
            }
        }

        for (byte k80 = 36; k80 < 52; k80 += 1) {
            buf[80] = k80;
            if (sha1_32(buf) == -952305552) {
                break;
            }
        }

        // Tries -21 to 1, twenty-three values; because the bound is 2, both 0 and 1 are included
        // after the negative candidates.
        for (byte k81 = -21; k81 < 2; k81 += 1) {
            buf[81] = k81;
            if (sha1_32(buf) == 849333256) {
                break;
            }
        }

        // Starts at the byte minimum: -128 to -115, fourteen values.
        for (byte k82 = -128; k82 < -114; k82 += 1) {
            buf[82] = k82;
            if (sha1_32(buf) == 351032799) {
                break;
            }
        }

        for (byte k83 = -11; k83 < -2; k83 += 1) {
            buf[83] = k83;
            if (sha1_32(buf) == -681343448) {
                break;
            }
        }

        for (byte k84 = -48; k84 < -33; k84 += 1) {
            buf[84] = k84;
            if (sha1_32(buf) == 448613169) {
                break;
            }
        }

        // Int counter again: 108 to 127, twenty values, with the cast on the next line storing
        // each one unchanged.
        for (int k85 = 108; k85 < 128; k85 += 1) {
            buf[85] = (byte) k85;
            if (sha1_32(buf) == 1690755589) {
                break;
            }
        }

        // Only three candidates, 6, 7 and 8, so at most three hashes for this slot.
        for (byte k86 = 6; k86 < 9; k86 += 1) {
            buf[86] = k86;
            if (sha1_32(buf) == 690107338) {
                break;
            }
        }

        for (byte k87 = 102; k87 < 116; k87 += 1) {
            buf[87] = k87;
            if (sha1_32(buf) == 2048145402) {
                break;
            }
        }

        for (byte k88 = -106; k88 < -98; k88 += 1) {
            buf[88] = k88;
            if (sha1_32(buf) == -1215661219) {
                break;
            }
        }

        // Crosses zero: -5 to 14, twenty values, with 0 tried sixth.
        for (byte k89 = -5; k89 < 15; k89 += 1) {
            buf[89] = k89;
            if (sha1_32(buf) == -117177250) {
                break;
            }
        }

        for (byte k90 = 70; k90 < 82; k90 += 1) {
            buf[90] = k90;
            if (sha1_32(buf) == 567239641) {
                break;
            }
        }

        for (byte k91 = 41; k91 < 51; k91 += 1) {
            buf[91] = k91;
            if (sha1_32(buf) == 1863572259) {
                break;
            }
        }

        for (byte k92 = -75; k92 < -69; k92 += 1) {
            buf[92] = k92;
            if (sha1_32(buf) == -750599555) {
                break;
            }
        }

        for (byte k93 = -50; k93 < -31; k93 += 1) {
            buf[93] = k93;
            if (sha1_32(buf) == -1606349298) {
                break;
            }
        }

        for (byte k94 = -120; k94 < -102; k94 += 1) {
            buf[94] = k94;
            if (sha1_32(buf) == -536642843) {
                break;
            }
        }

        for (byte k95 = 59; k95 < 79; k95 += 1) {
            buf[95] = k95;
            if (sha1_32(buf) == -1219682750) {
                break;
            }
        }

        for (byte k96 = -83; k96 < -71; k96 += 1) {
            buf[96] = k96;
            if (sha1_32(buf) == -1885208920) {
                break;
            }
        }

        for (byte k97 = -37; k97 < -24; k97 += 1) {
            buf[97] = k97;
            if (sha1_32(buf) == 1430944044) {
                break;
            }
        }

        // Starts at the byte minimum: -128 to -122, seven values.
        for (byte k98 = -128; k98 < -121; k98 += 1) {
            buf[98] = k98;
            if (sha1_32(buf) == 26122074) {
                break;
            }
        }

        for (byte k99 = -95; k99 < -70; k99 += 1) {
            buf[99] = k99;
            if (sha1_32(buf) == -1618267668) {
                break;
            }
        }

        // Tries 94 to 108, fifteen values; about halfway through the positive byte range.
        for (byte k100 = 94; k100 < 109; k100 += 1) {
            buf[100] = k100;
            if (sha1_32(buf) == 184055998) {
                break;
            }
        }

        for (byte k101 = 85; k101 < 110; k101 += 1) {
            buf[101] = k101;
            if (sha1_32(buf) == -2005152195) {
                break;
            }
        }

        for (byte k102 = -31; k102 < -18; k102 += 1) {
            buf[102] = k102;
            if (sha1_32(buf) == -2074870670) {
                break;
            }
        }

        for (byte k103 = 88; k103 < 113; k103 += 1) {
            buf[103] = k103;
            if (sha1_32(buf) == -1957267856) {
                break;
            }
        }

        for (byte k104 = -25; k104 < -4; k104 += 1) {
            buf[104] = k104;
            if (sha1_32(buf) == -1990280578) {
                break;
            }
        }

        // Tries 5 to 21, seventeen values; 0 to 4 are excluded, so the slot never keeps its
        // initial 0.
        for (byte k105 = 5; k105 < 22; k105 += 1) {
            buf[105] = k105;
            if (sha1_32(buf) == 179289580) {
                break;
            }
        }

        for (byte k106 = 53; k106 < 72; k106 += 1) {
            buf[106] = k106;
            if (sha1_32(buf) == -997874602) {
                break;
            }
        }

        for (byte k107 = 32; k107 < 42; k107 += 1) {
            buf[107] = k107;
            if (sha1_32(buf) == 1990356018) {
                break;
            }
        }

        for (byte k108 = 51; k108 < 67; k108 += 1) {
            buf[108] = k108;
            if (sha1_32(buf) == -142972149) {
                break;
            }
        }

        for (byte k109 = 104; k109 < 125; k109 += 1) {
            buf[109] = k109;
            if (sha1_32(buf) == -284279149) {
                break;
            }
        }

        for (byte k110 = -10; k110 < -2; k110 += 1) {
            buf[110] = k110;
            if (sha1_32(buf) == -1560520688) {
                break;
            }
        }

        // Crosses zero, -8 to 5, fourteen candidates.
        for (byte k111 = -8; k111 < 6; k111 += 1) {
            buf[111] = k111;
            if (sha1_32(buf) == 1775357587) {
                break;
            }
        }

        // Crosses zero, -8 to 3, twelve candidates; this and the previous step both start at -8
        // but target different hashes.
        for (byte k112 = -8; k112 < 4; k112 += 1) {
            buf[112] = k112;
            if (sha1_32(buf) == 738058821) {
                break;
            }
        }

        for (byte k113 = -47; k113 < -28; k113 += 1) {
            buf[113] = k113;
            if (sha1_32(buf) == 857726612) {
                break;
            }
        }

        // A wide range crossing zero, -5 to 21, twenty-seven candidates.
        for (byte k114 = -5; k114 < 22; k114 += 1) {
            buf[114] = k114;
            if (sha1_32(buf) == 1102563708) {
                break;
            }
        }

        for (byte k115 = -22; k115 < -13; k115 += 1) {
            buf[115] = k115;
            if (sha1_32(buf) == -982671966) {
                break;
            }
        }

        // Crosses zero: -6 to 13, twenty values.
        for (byte k116 = -6; k116 < 14; k116 += 1) {
            buf[116] = k116;
            if (sha1_32(buf) == -1341476989) {
                break;
            }
        }

        for (byte k117 = -53; k117 < -45; k117 += 1) {
            buf[117] = k117;
            if (sha1_32(buf) == -977935242) {
                break;
            }
        }

        for (byte k118 = -30; k118 < -21; k118 += 1) {
            buf[118] = k118;
            if (sha1_32(buf) == -217417009) {
                break;
            }
        }

        for (byte k119 = -34; k119 < -6; k119 += 1) {
            buf[119] = k119;
            if (sha1_32(buf) == 514578050) {
                break;
            }
        }

        // Crosses zero: -2 to 22, twenty-five values, with 0 tried third.
        for (byte k120 = -2; k120 < 23; k120 += 1) {
            buf[120] = k120;
            if (sha1_32(buf) == -1610776694) {
                break;
            }
        }

        for (byte k121 = -112; k121 < -84; k121 += 1) {
            buf[121] = k121;
            if (sha1_32(buf) == 552786042) {
                break;
            }
        }

        for (byte k122 = 88; k122 < 103; k122 += 1) {
            buf[122] = k122;
            if (sha1_32(buf) == 486494662) {
                break;
            }
        }

        // Only three candidates, 118 to 120; a byte counter is safe because the bound 121 is far
        // below 127.
        for (byte k123 = 118; k123 < 121; k123 += 1) {
            buf[123] = k123;
            if (sha1_32(buf) == 941919063) {
                break;
            }
        }

        for (byte k124 = 51; k124 < 77; k124 += 1) {
            buf[124] = k124;
            if (sha1_32(buf) == 1041391936) {
                break;
            }
        }

        for (byte k125 = -49; k125 < -42; k125 += 1) {
            buf[125] = k125;
            if (sha1_32(buf) == 961381278) {
                break;
            }
        }

        for (byte k126 = -83; k126 < -65; k126 += 1) {
            buf[126] = k126;
            if (sha1_32(buf) == 221470841) {
                break;
            }
        }

        for (byte k127 = -87; k127 < -69; k127 += 1) {
            buf[127] = k127;
            if (sha1_32(buf) == -62882896) {
                break;
            }
        }

        for (byte k128 = -76; k128 < -61; k128 += 1) {
            buf[128] = k128;
            if (sha1_32(buf) == 996150576) {
                break;
            }
        }

        // Six candidates, 111 to 116.
        for (byte k129 = 111; k129 < 117; k129 += 1) {
            buf[129] = k129;
            if (sha1_32(buf) == -787185878) {
                break;
            }
        }

        for (byte k130 = 25; k130 < 32; k130 += 1) {
            buf[130] = k130;
            if (sha1_32(buf) == 1574104058) {
                break;
            }
        }

        for (byte k131 = -32; k131 < -19; k131 += 1) {
            buf[131] = k131;
            if (sha1_32(buf) == -867479162) {
                break;
            }
        }

        for (byte k132 = -57; k132 < -33; k132 += 1) {
            buf[132] = k132;
            if (sha1_32(buf) == 60452473) {
                break;
            }
        }

        for (byte k133 = -42; k133 < -29; k133 += 1) {
            buf[133] = k133;
            if (sha1_32(buf) == 870496732) {
                break;
            }
        }

        for (byte k134 = 101; k134 < 125; k134 += 1) {
            buf[134] = k134;
            if (sha1_32(buf) == 1692616103) {
                break;
            }
        }

        for (byte k135 = -87; k135 < -73; k135 += 1) {
            buf[135] = k135;
            if (sha1_32(buf) == 703378960) {
                break;
            }
        }

        for (byte k136 = 15; k136 < 32; k136 += 1) {
            buf[136] = k136;
            if (sha1_32(buf) == -1400719274) {
                break;
            }
        }

        for (byte k137 = 69; k137 < 84; k137 += 1) {
            buf[137] = k137;
            if (sha1_32(buf) == 1677316650) {
                break;
            }
        }

        for (byte k138 = -104; k138 < -93; k138 += 1) {
            buf[138] = k138;
            if (sha1_32(buf) == 436135134) {
                break;
            }
        }

        for (byte k139 = 103; k139 < 112; k139 += 1) {
            buf[139] = k139;
            if (sha1_32(buf) == -111955729) {
                break;
            }
        }

        for (byte k140 = -71; k140 < -47; k140 += 1) {
            buf[140] = k140;
            if (sha1_32(buf) == 1649791968) {
                break;
            }
        }

        for (byte k141 = 90; k141 < 105; k141 += 1) {
            buf[141] = k141;
            if (sha1_32(buf) == -481267989) {
                break;
            }
        }

        // Crosses zero, -7 to 13, twenty-one values.
        for (byte k142 = -7; k142 < 14; k142 += 1) {
            buf[142] = k142;
            if (sha1_32(buf) == 1369837373) {
                break;
            }
        }

        for (byte k143 = 106; k143 < 121; k143 += 1) {
            buf[143] = k143;
            if (sha1_32(buf) == 1231774722) {
                break;
            }
        }

        for (byte k144 = 35; k144 < 44; k144 += 1) {
            buf[144] = k144;
            if (sha1_32(buf) == -169282382) {
                break;
            }
        }

        for (byte k145 = 60; k145 < 74; k145 += 1) {
            buf[145] = k145;
            if (sha1_32(buf) == -1226558797) {
                break;
            }
        }

        for (byte k146 = 60; k146 < 81; k146 += 1) {
            buf[146] = k146;
            if (sha1_32(buf) == -2075713641) {
                break;
            }
        }

        for (byte k147 = 43; k147 < 55; k147 += 1) {
            buf[147] = k147;
            if (sha1_32(buf) == 677696378) {
                break;
            }
        }

        // Tries 99 to 108, ten values; slot 148 leaves 999 trailing zeros in the hash.
        for (byte k148 = 99; k148 < 109; k148 += 1) {
            buf[148] = k148;
            if (sha1_32(buf) == -1205660931) {
                break;
            }
        }

        for (byte k149 = -111; k149 < -90; k149 += 1) {
            buf[149] = k149;
            if (sha1_32(buf) == -661326880) {
                break;
            }
        }

        // Crosses zero, -14 to 5, twenty values.
        for (byte k150 = -14; k150 < 6; k150 += 1) {
            buf[150] = k150;
            if (sha1_32(buf) == -1475862859) {
                break;
            }
        }

        // Only two candidates, 97 and 98: if 97 misses, 98 stays in the slot whatever its hash.
        for (byte k151 = 97; k151 < 99; k151 += 1) {
            buf[151] = k151;
            if (sha1_32(buf) == 1720879817) {
                break;
            }
        }

        for (byte k152 = 49; k152 < 70; k152 += 1) {
            buf[152] = k152;
            if (sha1_32(buf) == -948242895) {
                break;
            }
        }

        for (byte k153 = -27; k153 < -7; k153 += 1) {
            buf[153] = k153;
            if (sha1_32(buf) == 1452953403) {
                break;
            }
        }

        for (byte k154 = 27; k154 < 44; k154 += 1) {
            buf[154] = k154;
            if (sha1_32(buf) == -339944512) {
                break;
            }
        }

        for (byte k155 = 116; k155 < 126; k155 += 1) {
            buf[155] = k155;
            if (sha1_32(buf) == 537970829) {
                break;
            }
        }

        for (byte k156 = 18; k156 < 36; k156 += 1) {
            buf[156] = k156;
            if (sha1_32(buf) == -571644786) {
                break;
            }
        }

        for (byte k157 = -124; k157 < -107; k157 += 1) {
            buf[157] = k157;
            if (sha1_32(buf) == 854436481) {
                break;
            }
        }

        for (byte k158 = 95; k158 < 107; k158 += 1) {
            buf[158] = k158;
            if (sha1_32(buf) == -818527980) {
                break;
            }
        }

        for (byte k159 = -33; k159 < -21; k159 += 1) {
            buf[159] = k159;
            if (sha1_32(buf) == 1187231991) {
                break;
            }
        }

        for (byte k160 = 76; k160 < 102; k160 += 1) {
            buf[160] = k160;
            if (sha1_32(buf) == 22689504) {
                break;
            }
        }

        for (byte k161 = -89; k161 < -79; k161 += 1) {
            buf[161] = k161;
            if (sha1_32(buf) == -1691329665) {
                break;
            }
        }

        for (byte k162 = -115; k162 < -97; k162 += 1) {
            buf[162] = k162;
            if (sha1_32(buf) == -2026713664) {
                break;
            }
        }

        for (byte k163 = -58; k163 < -35; k163 += 1) {
            buf[163] = k163;
            if (sha1_32(buf) == 1476189267) {
                break;
            }
        }

        for (byte k164 = 25; k164 < 36; k164 += 1) {
            buf[164] = k164;
            if (sha1_32(buf) == 959735688) {
                break;
            }
        }

        for (byte k165 = 70; k165 < 86; k165 += 1) {
            buf[165] = k165;
            if (sha1_32(buf) == 271079341) {
                break;
            }
        }

        // The bound 127 lets a byte counter work: its last candidate is 126, and the next
        // increment gives 127, which fails the test. A bound of 128 would need an int counter, as
        // in the int steps. Twenty values, 107 to 126.
        for (byte k166 = 107; k166 < 127; k166 += 1) {
            buf[166] = k166;
            if (sha1_32(buf) == 1638004837) {
                break;
            }
        }

        for (byte k167 = 86; k167 < 112; k167 += 1) {
            buf[167] = k167;
            if (sha1_32(buf) == -2068942045) {
                break;
            }
        }

        for (byte k168 = 71; k168 < 85; k168 += 1) {
            buf[168] = k168;
            if (sha1_32(buf) == -120434982) {
                break;
            }
        }

        // Four candidates, -107 to -104.
        for (byte k169 = -107; k169 < -103; k169 += 1) {
            buf[169] = k169;
            if (sha1_32(buf) == -1671900766) {
                break;
            }
        }

        for (byte k170 = -104; k170 < -89; k170 += 1) {
            buf[170] = k170;
            if (sha1_32(buf) == -527668930) {
                break;
            }
        }

        for (byte k171 = 100; k171 < 115; k171 += 1) {
            buf[171] = k171;
            if (sha1_32(buf) == 436348215) {
                break;
            }
        }

        for (byte k172 = -42; k172 < -27; k172 += 1) {
            buf[172] = k172;
            if (sha1_32(buf) == 588650260) {
                break;
            }
        }

        for (byte k173 = -14; k173 < -3; k173 += 1) {
            buf[173] = k173;
            if (sha1_32(buf) == -991145054) {
                break;
            }
        }

        // Int counter for 112 to 127, sixteen values; 127 is the byte maximum, which a byte
        // counter tested with < 128 could not step past.
        for (int k174 = 112; k174 < 128; k174 += 1) {
            buf[174] = (byte) k174;
            if (sha1_32(buf) == -1003118770) {
                break;
            }
        }

        for (byte k175 = -85; k175 < -66; k175 += 1) {
            buf[175] = k175;
            if (sha1_32(buf) == 839069974) {
                break;
            }
        }

        for (byte k176 = 57; k176 < 80; k176 += 1) {
            buf[176] = k176;
            if (sha1_32(buf) == 40849337) {
                break;
            }
        }

        // Only -45 is tried: with one candidate the slot gets -45 unconditionally and the
        // comparison does not affect the array.
        for (byte k177 = -45; k177 < -44; k177 += 1) {
            buf[177] = k177;
            if (sha1_32(buf) == -961850902) {
                break;
            }
        }

        for (byte k178 = -34; k178 < -14; k178 += 1) {
            buf[178] = k178;
            if (sha1_32(buf) == 1793711891) {
                break;
            }
        }

        for (byte k179 = -87; k179 < -64; k179 += 1) {
            buf[179] = k179;
            if (sha1_32(buf) == 374241384) {
                break;
            }
        }

        // Four candidates, -43 to -40.
        for (byte k180 = -43; k180 < -39; k180 += 1) {
            buf[180] = k180;
            if (sha1_32(buf) == -1036157504) {
                break;
            }
        }

        // A single candidate, -96, so the slot always ends up as -96; the break exits a loop that
        // would end after this pass anyway.
        for (byte k181 = -96; k181 < -95; k181 += 1) {
            buf[181] = k181;
            if (sha1_32(buf) == -1368832042) {
                break;
            }
        }

        // Five candidates, 106 to 110.
        for (byte k182 = 106; k182 < 111; k182 += 1) {
            buf[182] = k182;
            if (sha1_32(buf) == -942584947) {
                break;
            }
        }

        for (byte k183 = -63; k183 < -45; k183 += 1) {
            buf[183] = k183;
            if (sha1_32(buf) == 188759938) {
                break;
            }
        }

        for (byte k184 = 82; k184 < 109; k184 += 1) {
            buf[184] = k184;
            if (sha1_32(buf) == -813812438) {
                break;
            }
        }

        for (byte k185 = 42; k185 < 60; k185 += 1) {
            buf[185] = k185;
            if (sha1_32(buf) == 1474825107) {
                break;
            }
        }

        for (byte k186 = 17; k186 < 38; k186 += 1) {
            buf[186] = k186;
            if (sha1_32(buf) == -1395808180) {
                break;
            }
        }

        for (byte k187 = -28; k187 < -8; k187 += 1) {
            buf[187] = k187;
            if (sha1_32(buf) == -855533500) {
                break;
            }
        }

        for (byte k188 = -106; k188 < -81; k188 += 1) {
            buf[188] = k188;
            if (sha1_32(buf) == -1915936642) {
                break;
            }
        }

        for (byte k189 = -40; k189 < -18; k189 += 1) {
            buf[189] = k189;
            if (sha1_32(buf) == 1654631339) {
                break;
            }
        }

        for (byte k190 = 100; k190 < 123; k190 += 1) {
            buf[190] = k190;
            if (sha1_32(buf) == 1970903615) {
                break;
            }
        }

        for (byte k191 = -30; k191 < -11; k191 += 1) {
            buf[191] = k191;
            if (sha1_32(buf) == -270152108) {
                break;
            }
        }

        for (byte k192 = 90; k192 < 113; k192 += 1) {
            buf[192] = k192;
            if (sha1_32(buf) == -545076765) {
                break;
            }
        }

        for (byte k193 = 115; k193 < 120; k193 += 1) {
            buf[193] = k193;
            if (sha1_32(buf) == -111418045) {
                break;
            }
        }

        for (byte k194 = 58; k194 < 64; k194 += 1) {
            buf[194] = k194;
            if (sha1_32(buf) == -368936872) {
                break;
            }
        }

        for (byte k195 = -48; k195 < -26; k195 += 1) {
            buf[195] = k195;
            if (sha1_32(buf) == 1002461676) {
                break;
            }
        }

        for (byte k196 = 10; k196 < 27; k196 += 1) {
            buf[196] = k196;
            if (sha1_32(buf) == 2105463546) {
                break;
            }
        }

        for (byte k197 = -56; k197 < -39; k197 += 1) {
            buf[197] = k197;
            if (sha1_32(buf) == 337397531) {
                break;
            }
        }

        // Two candidates, 106 and 107; a miss on 106 leaves 107 in place.
        for (byte k198 = 106; k198 < 108; k198 += 1) {
            buf[198] = k198;
            if (sha1_32(buf) == -431729973) {
                break;
            }
        }

        for (byte k199 = 35; k199 < 50; k199 += 1) {
            buf[199] = k199;
            if (sha1_32(buf) == -1230218494) {
                break;
            }
        }

        for (byte k200 = 57; k200 < 65; k200 += 1) {
            buf[200] = k200;
            if (sha1_32(buf) == 929611204) {
                break;
            }
        }

        for (byte k201 = -71; k201 < -52; k201 += 1) {
            buf[201] = k201;
            if (sha1_32(buf) == 855105733) {
                break;
            }
        }

        for (byte k202 = 109; k202 < 121; k202 += 1) {
            buf[202] = k202;
            if (sha1_32(buf) == -1373846522) {
                break;
            }
        }

        for (byte k203 = -127; k203 < -120; k203 += 1) {
            buf[203] = k203;
            if (sha1_32(buf) == 649382286) {
                break;
            }
        }

        for (byte k204 = 75; k204 < 86; k204 += 1) {
            buf[204] = k204;
            if (sha1_32(buf) == -249393850) {
                break;
            }
        }

        for (byte k205 = 62; k205 < 70; k205 += 1) {
            buf[205] = k205;
            if (sha1_32(buf) == 1259669882) {
                break;
            }
        }

        for (byte k206 = 57; k206 < 70; k206 += 1) {
            buf[206] = k206;
            if (sha1_32(buf) == 999336222) {
                break;
            }
        }

        for (byte k207 = 40; k207 < 50; k207 += 1) {
            buf[207] = k207;
            if (sha1_32(buf) == 1915231187) {
                break;
            }
        }

        // A byte counter with bound 127: 114 to 126, thirteen values, and no wrap-around because
        // the counter never has to go past 127.
        for (byte k208 = 114; k208 < 127; k208 += 1) {
            buf[208] = k208;
            if (sha1_32(buf) == -1298075933) {
                break;
            }
        }

        // From the byte minimum: -128 to -116, thirteen values.
        for (byte k209 = -128; k209 < -115; k209 += 1) {
            buf[209] = k209;
            if (sha1_32(buf) == -1888819123) {
                break;
            }
        }

        for (byte k210 = 31; k210 < 42; k210 += 1) {
            buf[210] = k210;
            if (sha1_32(buf) == -1510936911) {
                break;
            }
        }

        for (byte k211 = -43; k211 < -20; k211 += 1) {
            buf[211] = k211;
            if (sha1_32(buf) == -2130435755) {
                break;
            }
        }

        for (byte k212 = 4; k212 < 23; k212 += 1) {
            buf[212] = k212;
            if (sha1_32(buf) == -1946162106) {
                break;
            }
        }

        for (byte k213 = -68; k213 < -50; k213 += 1) {
            buf[213] = k213;
            if (sha1_32(buf) == -684439218) {
                break;
            }
        }

        for (byte k214 = 36; k214 < 61; k214 += 1) {
            buf[214] = k214;
            if (sha1_32(buf) == 1455339117) {
                break;
            }
        }

        for (byte k215 = 26; k215 < 45; k215 += 1) {
            buf[215] = k215;
            if (sha1_32(buf) == 959972902) {
                break;
            }
        }

        // Three candidates, -31, -30 and -29.
        for (byte k216 = -31; k216 < -28; k216 += 1) {
            buf[216] = k216;
            if (sha1_32(buf) == -157194745) {
                break;
            }
        }

        for (byte k217 = -93; k217 < -83; k217 += 1) {
            buf[217] = k217;
            if (sha1_32(buf) == -402697420) {
                break;
            }
        }

        for (byte k218 = 88; k218 < 95; k218 += 1) {
            buf[218] = k218;
            if (sha1_32(buf) == 2039247324) {
                break;
            }
        }

        // Twenty-two candidates, -21 to 0; the bound 1 makes 0 the last try, so if nothing earlier
        // matched, the slot would end at 0, the value it had before the loop.
        for (byte k219 = -21; k219 < 1; k219 += 1) {
            buf[219] = k219;
            if (sha1_32(buf) == 1499620822) {
                break;
            }
        }

        for (byte k220 = -94; k220 < -82; k220 += 1) {
            buf[220] = k220;
            if (sha1_32(buf) == -2107837726) {
                break;
            }
        }

        for (byte k221 = 31; k221 < 48; k221 += 1) {
            buf[221] = k221;
            if (sha1_32(buf) == -1368038168) {
                break;
            }
        }

        for (byte k222 = -101; k222 < -76; k222 += 1) {
            buf[222] = k222;
            if (sha1_32(buf) == -1961377011) {
                break;
            }
        }

        for (byte k223 = 91; k223 < 103; k223 += 1) {
            buf[223] = k223;
            if (sha1_32(buf) == -74830389) {
                break;
            }
        }

        for (byte k224 = 64; k224 < 81; k224 += 1) {
            buf[224] = k224;
            if (sha1_32(buf) == -1414180064) {
                break;
            }
        }

        for (byte k225 = -106; k225 < -90; k225 += 1) {
            buf[225] = k225;
            if (sha1_32(buf) == 421357166) {
                break;
            }
        }

        for (byte k226 = 105; k226 < 111; k226 += 1) {
            buf[226] = k226;
            if (sha1_32(buf) == 665490401) {
                break;
            }
        }

        for (byte k227 = 90; k227 < 100; k227 += 1) {
            buf[227] = k227;
            if (sha1_32(buf) == 1876252563) {
                break;
            }
        }

        for (byte k228 = 40; k228 < 55; k228 += 1) {
            buf[228] = k228;
            if (sha1_32(buf) == -384396446) {
                break;
            }
        }

        for (byte k229 = 69; k229 < 90; k229 += 1) {
            buf[229] = k229;
            if (sha1_32(buf) == 834627981) {
                break;
            }
        }

        for (byte k230 = 53; k230 < 68; k230 += 1) {
            buf[230] = k230;
            if (sha1_32(buf) == 979473655) {
                break;
            }
        }

        for (byte k231 = -81; k231 < -70; k231 += 1) {
            buf[231] = k231;
            if (sha1_32(buf) == 88144173) {
                break;
            }
        }

        // Tries -12 to -1, twelve values, stopping just short of 0.
        for (byte k232 = -12; k232 < 0; k232 += 1) {
            buf[232] = k232;
            if (sha1_32(buf) == 24795252) {
                break;
            }
        }

        for (byte k233 = 17; k233 < 30; k233 += 1) {
            buf[233] = k233;
            if (sha1_32(buf) == -1952924626) {
                break;
            }
        }

        for (byte k234 = -55; k234 < -39; k234 += 1) {
            buf[234] = k234;
            if (sha1_32(buf) == 200326579) {
                break;
            }
        }

        for (byte k235 = -21; k235 < -2; k235 += 1) {
            buf[235] = k235;
            if (sha1_32(buf) == 2070509233) {
                break;
            }
        }

        for (byte k236 = -89; k236 < -62; k236 += 1) {
            buf[236] = k236;
            if (sha1_32(buf) == 1932849586) {
                break;
            }
        }

        // Five candidates from the byte minimum, -128 to -124.
        for (byte k237 = -128; k237 < -123; k237 += 1) {
            buf[237] = k237;
            if (sha1_32(buf) == 900096625) {
                break;
            }
        }

        for (byte k238 = -106; k238 < -77; k238 += 1) {
            buf[238] = k238;
            if (sha1_32(buf) == -1732222997) {
                break;
            }
        }

        for (byte k239 = -33; k239 < -10; k239 += 1) {
            buf[239] = k239;
            if (sha1_32(buf) == 239599060) {
                break;
            }
        }

        for (byte k240 = -49; k240 < -29; k240 += 1) {
            buf[240] = k240;
            if (sha1_32(buf) == 1566416473) {
                break;
            }
        }

        for (byte k241 = 13; k241 < 39; k241 += 1) {
            buf[241] = k241;
            if (sha1_32(buf) == -1249896705) {
                break;
            }
        }

        for (byte k242 = 99; k242 < 115; k242 += 1) {
            buf[242] = k242;
            if (sha1_32(buf) == 995843663) {
                break;
            }
        }

        for (byte k243 = -5; k243 < 20; k243 += 1) {
            buf[243] = k243;
            if (sha1_32(buf) == 1814426764) {
                break;
            }
        }

        for (byte k244 = -92; k244 < -67; k244 += 1) {
            buf[244] = k244;
            if (sha1_32(buf) == -1637748191) {
                break;
            }
        }

        for (byte k245 = 78; k245 < 97; k245 += 1) {
            buf[245] = k245;
            if (sha1_32(buf) == -451196590) {
                break;
            }
        }

        for (byte k246 = -98; k246 < -84; k246 += 1) {
            buf[246] = k246;
            if (sha1_32(buf) == 500313647) {
                break;
            }
        }

        // Crosses zero: -9 to 13, twenty-three values.
        for (byte k247 = -9; k247 < 14; k247 += 1) {
            buf[247] = k247;
            if (sha1_32(buf) == 144865549) {
                break;
            }
        }

        for (byte k248 = -86; k248 < -70; k248 += 1) {
            buf[248] = k248;
            if (sha1_32(buf) == -1451741293) {
                break;
            }
        }

        for (byte k249 = -116; k249 < -104; k249 += 1) {
            buf[249] = k249;
            if (sha1_32(buf) == 1680003699) {
                break;
            }
        }

        for (byte k250 = 76; k250 < 104; k250 += 1) {
            buf[250] = k250;
            if (sha1_32(buf) == 1532217919) {
                break;
            }
        }

        for (byte k251 = 21; k251 < 27; k251 += 1) {
            buf[251] = k251;
            if (sha1_32(buf) == 1980752939) {
                break;
            }
        }

        for (byte k252 = -43; k252 < -36; k252 += 1) {
            buf[252] = k252;
            if (sha1_32(buf) == -1902910215) {
                break;
            }
        }

        for (byte k253 = 107; k253 < 120; k253 += 1) {
            buf[253] = k253;
            if (sha1_32(buf) == -466350895) {
                break;
            }
        }

        // Int counter for 120 to 127, eight values; the loop ends when the int reaches 128, a
        // value a byte cannot hold.
        for (int k254 = 120; k254 < 128; k254 += 1) {
            buf[254] = (byte) k254;
            if (sha1_32(buf) == 457766566) {
                break;
            }
        }

        for (byte k255 = 60; k255 < 83; k255 += 1) {
            buf[255] = k255;
            if (sha1_32(buf) == 916224386) {
                break;
            }
        }

        for (byte k256 = -5; k256 < 10; k256 += 1) {
            buf[256] = k256;
            if (sha1_32(buf) == -1488220603) {
                break;
            }
        }

        for (byte k257 = -76; k257 < -62; k257 += 1) {
            buf[257] = k257;
            if (sha1_32(buf) == -1024920064) {
                break;
            }
        }

        for (byte k258 = 84; k258 < 101; k258 += 1) {
            buf[258] = k258;
            if (sha1_32(buf) == 88074094) {
                break;
            }
        }

        // Int counter for 119 to 127, nine values; the same rule as every step whose range touches
        // 127.
        for (int k259 = 119; k259 < 128; k259 += 1) {
            buf[259] = (byte) k259;
            if (sha1_32(buf) == 1503023386) {
                break;
            }
        }

        for (byte k260 = -34; k260 < -14; k260 += 1) {
            buf[260] = k260;
            if (sha1_32(buf) == 799427950) {
                break;
            }
        }

        for (byte k261 = 77; k261 < 96; k261 += 1) {
            buf[261] = k261;
            if (sha1_32(buf) == -1353312928) {
                break;
            }
        }

        for (byte k262 = -98; k262 < -86; k262 += 1) {
            buf[262] = k262;
            if (sha1_32(buf) == -1961775823) {
                break;
            }
        }

        for (byte k263 = -91; k263 < -77; k263 += 1) {
            buf[263] = k263;
            if (sha1_32(buf) == -382081153) {
                break;
            }
        }

        for (byte k264 = 77; k264 < 91; k264 += 1) {
            buf[264] = k264;
            if (sha1_32(buf) == 5340257) {
                break;
            }
        }

        for (byte k265 = -116; k265 < -106; k265 += 1) {
            buf[265] = k265;
            if (sha1_32(buf) == 787113299) {
                break;
            }
        }

        for (byte k266 = -43; k266 < -21; k266 += 1) {
            buf[266] = k266;
            if (sha1_32(buf) == 2008185373) {
                break;
            }
        }

        for (byte k267 = -77; k267 < -56; k267 += 1) {
            buf[267] = k267;
            if (sha1_32(buf) == 1508353774) {
                break;
            }
        }

        for (byte k268 = 73; k268 < 80; k268 += 1) {
            buf[268] = k268;
            if (sha1_32(buf) == -695148062) {
                break;
            }
        }

        for (byte k269 = -62; k269 < -34; k269 += 1) {
            buf[269] = k269;
            if (sha1_32(buf) == -227418477) {
                break;
            }
        }

        for (byte k270 = 98; k270 < 126; k270 += 1) {
            buf[270] = k270;
            if (sha1_32(buf) == -1470610019) {
                break;
            }
        }

        for (byte k271 = 101; k271 < 122; k271 += 1) {
            buf[271] = k271;
            if (sha1_32(buf) == -1502894482) {
                break;
            }
        }

        for (byte k272 = -61; k272 < -46; k272 += 1) {
            buf[272] = k272;
            if (sha1_32(buf) == 484855503) {
                break;
            }
        }

        for (byte k273 = -53; k273 < -36; k273 += 1) {
            buf[273] = k273;
            if (sha1_32(buf) == -398682084) {
                break;
            }
        }

        for (byte k274 = -35; k274 < -18; k274 += 1) {
            buf[274] = k274;
            if (sha1_32(buf) == 1537062247) {
                break;
            }
        }

        for (byte k275 = -26; k275 < -4; k275 += 1) {
            buf[275] = k275;
            if (sha1_32(buf) == 1032204718) {
                break;
            }
        }

        for (byte k276 = -42; k276 < -37; k276 += 1) {
            buf[276] = k276;
            if (sha1_32(buf) == 1065776875) {
                break;
            }
        }

        for (byte k277 = -35; k277 < -14; k277 += 1) {
            buf[277] = k277;
            if (sha1_32(buf) == -523205247) {
                break;
            }
        }

        for (byte k278 = 6; k278 < 18; k278 += 1) {
            buf[278] = k278;
            if (sha1_32(buf) == 133532425) {
                break;
            }
        }

        for (byte k279 = 82; k279 < 96; k279 += 1) {
            buf[279] = k279;
            if (sha1_32(buf) == 1934536194) {
                break;
            }
        }

        for (byte k280 = -20; k280 < -7; k280 += 1) {
            buf[280] = k280;
            if (sha1_32(buf) == -427027339) {
                break;
            }
        }

        for (byte k281 = 65; k281 < 76; k281 += 1) {
            buf[281] = k281;
            if (sha1_32(buf) == 1504189923) {
                break;
            }
        }

        for (byte k282 = 85; k282 < 101; k282 += 1) {
            buf[282] = k282;
            if (sha1_32(buf) == 1144931760) {
                break;
            }
        }

        for (byte k283 = 8; k283 < 21; k283 += 1) {
            buf[283] = k283;
            if (sha1_32(buf) == -1922029720) {
                break;
            }
        }

        for (byte k284 = -103; k284 < -83; k284 += 1) {
            buf[284] = k284;
            if (sha1_32(buf) == 657326856) {
                break;
            }
        }

        for (byte k285 = 71; k285 < 85; k285 += 1) {
            buf[285] = k285;
            if (sha1_32(buf) == 1813039719) {
                break;
            }
        }

        for (byte k286 = 21; k286 < 27; k286 += 1) {
            buf[286] = k286;
            if (sha1_32(buf) == -1742842539) {
                break;
            }
        }

        for (byte k287 = -33; k287 < -18; k287 += 1) {
            buf[287] = k287;
            if (sha1_32(buf) == -2064839253) {
                break;
            }
        }

        // Int counter: 117 to 127, eleven values.
        for (int k288 = 117; k288 < 128; k288 += 1) {
            buf[288] = (byte) k288;
            if (sha1_32(buf) == -1925385362) {
                break;
            }
        }

        for (byte k289 = -88; k289 < -70; k289 += 1) {
            buf[289] = k289;
            if (sha1_32(buf) == 1641774955) {
                break;
            }
        }

        for (byte k290 = 3; k290 < 18; k290 += 1) {
            buf[290] = k290;
            if (sha1_32(buf) == -933514594) {
                break;
            }
        }

        for (byte k291 = -24; k291 < -7; k291 += 1) {
            buf[291] = k291;
            if (sha1_32(buf) == 2035840712) {
                break;
            }
        }

        // Crosses zero: -25 to 3, twenty-nine candidates, with 0 the twenty-sixth try.
        for (byte k292 = -25; k292 < 4; k292 += 1) {
            buf[292] = k292;
            if (sha1_32(buf) == -1553889624) {
                break;
            }
        }

        for (byte k293 = 62; k293 < 79; k293 += 1) {
            buf[293] = k293;
            if (sha1_32(buf) == -1989343379) {
                break;
            }
        }

        // From -128 to -115, fourteen values.
        for (byte k294 = -128; k294 < -114; k294 += 1) {
            buf[294] = k294;
            if (sha1_32(buf) == 1937326210) {
                break;
            }
        }

        for (byte k295 = 81; k295 < 93; k295 += 1) {
            buf[295] = k295;
            if (sha1_32(buf) == -1670082884) {
                break;
            }
        }

        for (byte k296 = 45; k296 < 66; k296 += 1) {
            buf[296] = k296;
            if (sha1_32(buf) == 1501674591) {
                break;
            }
        }

        for (byte k297 = -49; k297 < -32; k297 += 1) {
            buf[297] = k297;
            if (sha1_32(buf) == -1792994578) {
                break;
            }
        }

        for (byte k298 = 28; k298 < 42; k298 += 1) {
            buf[298] = k298;
            if (sha1_32(buf) == 104157049) {
                break;
            }
        }

        for (byte k299 = -109; k299 < -93; k299 += 1) {
            buf[299] = k299;
            if (sha1_32(buf) == 747215322) {
                break;
            }
        }

        // Int counter: 107 to 127, twenty-one values.
        for (int k300 = 107; k300 < 128; k300 += 1) {
            buf[300] = (byte) k300;
            if (sha1_32(buf) == 950422384) {
                break;
            }
        }

        // Int counter: 118 to 127, ten values; two int-counter steps in a row, each for its own
        // slot.
        for (int k301 = 118; k301 < 128; k301 += 1) {
            buf[301] = (byte) k301;
            if (sha1_32(buf) == 133359181) {
                break;
            }
        }

        for (byte k302 = -45; k302 < -27; k302 += 1) {
            buf[302] = k302;
            if (sha1_32(buf) == -859858412) {
                break;
            }
        }

        for (byte k303 = 23; k303 < 30; k303 += 1) {
            buf[303] = k303;
            if (sha1_32(buf) == -411887922) {
                break;
            }
        }

        for (byte k304 = 71; k304 < 88; k304 += 1) {
            buf[304] = k304;
            if (sha1_32(buf) == -1726968002) {
                break;
            }
        }

        for (byte k305 = 55; k305 < 75; k305 += 1) {
            buf[305] = k305;
            if (sha1_32(buf) == 760021709) {
                break;
            }
        }

        for (byte k306 = -92; k306 < -75; k306 += 1) {
            buf[306] = k306;
            if (sha1_32(buf) == 281286708) {
                break;
            }
        }

        for (byte k307 = 10; k307 < 23; k307 += 1) {
            buf[307] = k307;
            if (sha1_32(buf) == -1837455344) {
                break;
            }
        }

        // Byte counter with bound 127: 110 to 126, seventeen values; the last candidate is 126,
        // not the byte maximum.
        for (byte k308 = 110; k308 < 127; k308 += 1) {
            buf[308] = k308;
            if (sha1_32(buf) == -347995671) {
                break;
            }
        }

        for (byte k309 = 8; k309 < 34; k309 += 1) {
            buf[309] = k309;
            if (sha1_32(buf) == 356730598) {
                break;
            }
        }

        for (byte k310 = -58; k310 < -31; k310 += 1) {
            buf[310] = k310;
            if (sha1_32(buf) == 1325745281) {
                break;
            }
        }

        for (byte k311 = -31; k311 < -22; k311 += 1) {
            buf[311] = k311;
            if (sha1_32(buf) == 1187518469) {
                break;
            }
        }

        // Int counter: 105 to 127, twenty-three values.
        for (int k312 = 105; k312 < 128; k312 += 1) {
            buf[312] = (byte) k312;
            if (sha1_32(buf) == 762444446) {
                break;
            }
        }

        for (byte k313 = -94; k313 < -68; k313 += 1) {
            buf[313] = k313;
            if (sha1_32(buf) == 443100048) {
                break;
            }
        }

        for (byte k314 = 89; k314 < 95; k314 += 1) {
            buf[314] = k314;
            if (sha1_32(buf) == 2056717509) {
                break;
            }
        }

        for (byte k315 = -89; k315 < -73; k315 += 1) {
            buf[315] = k315;
            if (sha1_32(buf) == 2139229681) {
                break;
            }
        }

        for (byte k316 = 70; k316 < 81; k316 += 1) {
            buf[316] = k316;
            if (sha1_32(buf) == -604103399) {
                break;
            }
        }

        for (byte k317 = -68; k317 < -47; k317 += 1) {
            buf[317] = k317;
            if (sha1_32(buf) == -1071231443) {
                break;
            }
        }

        for (byte k318 = 61; k318 < 76; k318 += 1) {
            buf[318] = k318;
            if (sha1_32(buf) == -742611305) {
                break;
            }
        }

        for (byte k319 = -48; k319 < -27; k319 += 1) {
            buf[319] = k319;
            if (sha1_32(buf) == -365442919) {
                break;
            }
        }

        for (byte k320 = -91; k320 < -76; k320 += 1) {
            buf[320] = k320;
            if (sha1_32(buf) == 2042506358) {
                break;
            }
        }

        for (byte k321 = -52; k321 < -37; k321 += 1) {
            buf[321] = k321;
            if (sha1_32(buf) == 826196329) {
                break;
            }
        }

        // Two candidates, 123 and 124; a byte counter is safe since the bound 125 stays below 127.
        for (byte k322 = 123; k322 < 125; k322 += 1) {
            buf[322] = k322;
            if (sha1_32(buf) == -1952948317) {
                break;
            }
        }

        for (byte k323 = 3; k323 < 29; k323 += 1) {
            buf[323] = k323;
            if (sha1_32(buf) == 281992623) {
                break;
            }
        }

        for (byte k324 = -38; k324 < -33; k324 += 1) {
            buf[324] = k324;
            if (sha1_32(buf) == -1953557880) {
                break;
            }
        }

        for (byte k325 = -12; k325 < -5; k325 += 1) {
            buf[325] = k325;
            if (sha1_32(buf) == 1332982232) {
                break;
            }
        }

        for (byte k326 = 58; k326 < 70; k326 += 1) {
            buf[326] = k326;
            if (sha1_32(buf) == 1603943784) {
                break;
            }
        }

        for (byte k327 = -45; k327 < -28; k327 += 1) {
            buf[327] = k327;
            if (sha1_32(buf) == 2015503975) {
                break;
            }
        }

        for (byte k328 = 86; k328 < 114; k328 += 1) {
            buf[328] = k328;
            if (sha1_32(buf) == 1413436469) {
                break;
            }
        }

        for (byte k329 = 26; k329 < 40; k329 += 1) {
            buf[329] = k329;
            if (sha1_32(buf) == 1161506156) {
                break;
            }
        }

        // Three candidates, -8, -7 and -6.
        for (byte k330 = -8; k330 < -5; k330 += 1) {
            buf[330] = k330;
            if (sha1_32(buf) == 862739166) {
                break;
            }
        }

        for (byte k331 = 13; k331 < 34; k331 += 1) {
            buf[331] = k331;
            if (sha1_32(buf) == -666351211) {
                break;
            }
        }

        for (byte k332 = 78; k332 < 96; k332 += 1) {
            buf[332] = k332;
            if (sha1_32(buf) == -1059942609) {
                break;
            }
        }

        // Crosses zero: -23 to 5, twenty-nine values.
        for (byte k333 = -23; k333 < 6; k333 += 1) {
            buf[333] = k333;
            if (sha1_32(buf) == -1822773901) {
                break;
            }
        }

        for (byte k334 = 60; k334 < 78; k334 += 1) {
            buf[334] = k334;
            if (sha1_32(buf) == -460736583) {
                break;
            }
        }

        for (byte k335 = 11; k335 < 34; k335 += 1) {
            buf[335] = k335;
            if (sha1_32(buf) == -631091060) {
                break;
            }
        }

        for (byte k336 = -41; k336 < -30; k336 += 1) {
            buf[336] = k336;
            if (sha1_32(buf) == -1699887806) {
                break;
            }
        }

        for (byte k337 = -39; k337 < -24; k337 += 1) {
            buf[337] = k337;
            if (sha1_32(buf) == 1253705168) {
                break;
            }
        }

        for (byte k338 = -67; k338 < -61; k338 += 1) {
            buf[338] = k338;
            if (sha1_32(buf) == -1874208613) {
                break;
            }
        }

        for (byte k339 = 77; k339 < 93; k339 += 1) {
            buf[339] = k339;
            if (sha1_32(buf) == 978915927) {
                break;
            }
        }

        for (byte k340 = -11; k340 < -3; k340 += 1) {
            buf[340] = k340;
            if (sha1_32(buf) == -2016153160) {
                break;
            }
        }

        for (byte k341 = 14; k341 < 35; k341 += 1) {
            buf[341] = k341;
            if (sha1_32(buf) == -2102359818) {
                break;
            }
        }

        for (byte k342 = 76; k342 < 94; k342 += 1) {
            buf[342] = k342;
            if (sha1_32(buf) == 1250103704) {
                break;
            }
        }

        // A single candidate, 113, so buf[343] is always 113 and the hash check has no effect.
        for (byte k343 = 113; k343 < 114; k343 += 1) {
            buf[343] = k343;
            if (sha1_32(buf) == 995301686) {
                break;
            }
        }

        for (byte k344 = 42; k344 < 55; k344 += 1) {
            buf[344] = k344;
            if (sha1_32(buf) == -1674357836) {
                break;
            }
        }

        for (byte k345 = 46; k345 < 73; k345 += 1) {
            buf[345] = k345;
            if (sha1_32(buf) == -242730481) {
                break;
            }
        }

        for (byte k346 = -89; k346 < -62; k346 += 1) {
            buf[346] = k346;
            if (sha1_32(buf) == 225988119) {
                break;
            }
        }

        for (byte k347 = -65; k347 < -51; k347 += 1) {
            buf[347] = k347;
            if (sha1_32(buf) == -563546567) {
                break;
            }
        }

        for (byte k348 = -114; k348 < -102; k348 += 1) {
            buf[348] = k348;
            if (sha1_32(buf) == 224201160) {
                break;
            }
        }

        // Crosses zero: -15 to 2, eighteen values.
        for (byte k349 = -15; k349 < 3; k349 += 1) {
            buf[349] = k349;
            if (sha1_32(buf) == 416214778) {
                break;
            }
        }

        for (byte k350 = -44; k350 < -21; k350 += 1) {
            buf[350] = k350;
            if (sha1_32(buf) == 1867437060) {
                break;
            }
        }

        for (byte k351 = -38; k351 < -16; k351 += 1) {
            buf[351] = k351;
            if (sha1_32(buf) == 2019344893) {
                break;
            }
        }

        for (byte k352 = -57; k352 < -32; k352 += 1) {
            buf[352] = k352;
            if (sha1_32(buf) == -16744334) {
                break;
            }
        }

        for (byte k353 = -86; k353 < -66; k353 += 1) {
            buf[353] = k353;
            if (sha1_32(buf) == -1017297178) {
                break;
            }
        }

        for (byte k354 = -52; k354 < -38; k354 += 1) {
            buf[354] = k354;
            if (sha1_32(buf) == -1772451665) {
                break;
            }
        }

        // Crosses zero: -13 to 3, seventeen values.
        for (byte k355 = -13; k355 < 4; k355 += 1) {
            buf[355] = k355;
            if (sha1_32(buf) == 1818252087) {
                break;
            }
        }

        for (byte k356 = 75; k356 < 95; k356 += 1) {
            buf[356] = k356;
            if (sha1_32(buf) == 937707717) {
                break;
            }
        }

        for (byte k357 = -89; k357 < -71; k357 += 1) {
            buf[357] = k357;
            if (sha1_32(buf) == -225933840) {
                break;
            }
        }

        for (byte k358 = -84; k358 < -59; k358 += 1) {
            buf[358] = k358;
            if (sha1_32(buf) == -2021501447) {
                break;
            }
        }

        for (byte k359 = 63; k359 < 74; k359 += 1) {
            buf[359] = k359;
            if (sha1_32(buf) == 1076992491) {
                break;
            }
        }

        for (byte k360 = 101; k360 < 123; k360 += 1) {
            buf[360] = k360;
            if (sha1_32(buf) == -1834261670) {
                break;
            }
        }

        for (byte k361 = -76; k361 < -54; k361 += 1) {
            buf[361] = k361;
            if (sha1_32(buf) == -542424879) {
                break;
            }
        }

        for (byte k362 = -96; k362 < -69; k362 += 1) {
            buf[362] = k362;
            if (sha1_32(buf) == 1021306432) {
                break;
            }
        }

        for (byte k363 = -106; k363 < -96; k363 += 1) {
            buf[363] = k363;
            if (sha1_32(buf) == 2005386289) {
                break;
            }
        }

        // Two candidates, 25 and 26.
        for (byte k364 = 25; k364 < 27; k364 += 1) {
            buf[364] = k364;
            if (sha1_32(buf) == 1289609571) {
                break;
            }
        }

        // Crosses zero: -2 to 24, twenty-seven values.
        for (byte k365 = -2; k365 < 25; k365 += 1) {
            buf[365] = k365;
            if (sha1_32(buf) == 1360164111) {
                break;
            }
        }

        for (byte k366 = -86; k366 < -60; k366 += 1) {
            buf[366] = k366;
            if (sha1_32(buf) == -2132448305) {
                break;
            }
        }

        for (byte k367 = 93; k367 < 110; k367 += 1) {
            buf[367] = k367;
            if (sha1_32(buf) == 1281521284) {
                break;
            }
        }

        for (byte k368 = 71; k368 < 85; k368 += 1) {
            buf[368] = k368;
            if (sha1_32(buf) == 212294498) {
                break;
            }
        }

        for (byte k369 = -86; k369 < -64; k369 += 1) {
            buf[369] = k369;
            if (sha1_32(buf) == -409373756) {
                break;
            }
        }

        for (byte k370 = 70; k370 < 89; k370 += 1) {
            buf[370] = k370;
            if (sha1_32(buf) == 833507804) {
                break;
            }
        }

        for (byte k371 = -114; k371 < -94; k371 += 1) {
            buf[371] = k371;
            if (sha1_32(buf) == -1318174915) {
                break;
            }
        }

        for (byte k372 = -103; k372 < -91; k372 += 1) {
            buf[372] = k372;
            if (sha1_32(buf) == 642292521) {
                break;
            }
        }

        for (byte k373 = -105; k373 < -93; k373 += 1) {
            buf[373] = k373;
            if (sha1_32(buf) == -1325172736) {
                break;
            }
        }

        for (byte k374 = 11; k374 < 39; k374 += 1) {
            buf[374] = k374;
            if (sha1_32(buf) == -388841551) {
                break;
            }
        }

        for (byte k375 = 104; k375 < 118; k375 += 1) {
            buf[375] = k375;
            if (sha1_32(buf) == -1824736929) {
                break;
            }
        }

        for (byte k376 = 108; k376 < 119; k376 += 1) {
            buf[376] = k376;
            if (sha1_32(buf) == -1926626906) {
                break;
            }
        }

        for (byte k377 = 43; k377 < 52; k377 += 1) {
            buf[377] = k377;
            if (sha1_32(buf) == -627994759) {
                break;
            }
        }

        for (byte k378 = 11; k378 < 23; k378 += 1) {
            buf[378] = k378;
            if (sha1_32(buf) == 35585976) {
                break;
            }
        }

        for (byte k379 = -24; k379 < -14; k379 += 1) {
            buf[379] = k379;
            if (sha1_32(buf) == 990179617) {
                break;
            }
        }

        for (byte k380 = 72; k380 < 99; k380 += 1) {
            buf[380] = k380;
            if (sha1_32(buf) == -1458181809) {
                break;
            }
        }

        for (byte k381 = -78; k381 < -57; k381 += 1) {
            buf[381] = k381;
            if (sha1_32(buf) == -580660481) {
                break;
            }
        }

        // From -128 to -112, seventeen values.
        for (byte k382 = -128; k382 < -111; k382 += 1) {
            buf[382] = k382;
            if (sha1_32(buf) == -1666544892) {
                break;
            }
        }

        for (byte k383 = -124; k383 < -106; k383 += 1) {
            buf[383] = k383;
            if (sha1_32(buf) == 1988787451) {
                break;
            }
        }

        for (byte k384 = 113; k384 < 125; k384 += 1) {
            buf[384] = k384;
            if (sha1_32(buf) == -160275941) {
                break;
            }
        }

        // Two candidates, -94 and -93.
        for (byte k385 = -94; k385 < -92; k385 += 1) {
            buf[385] = k385;
            if (sha1_32(buf) == -65764137) {
                break;
            }
        }

        for (byte k386 = 30; k386 < 59; k386 += 1) {
            buf[386] = k386;
            if (sha1_32(buf) == 204396531) {
                break;
            }
        }

        for (byte k387 = -68; k387 < -61; k387 += 1) {
            buf[387] = k387;
            if (sha1_32(buf) == -1858478312) {
                break;
            }
        }

        for (byte k388 = 2; k388 < 12; k388 += 1) {
            buf[388] = k388;
            if (sha1_32(buf) == 1201023380) {
                break;
            }
        }

        // Int counter: 116 to 127, twelve values.
        for (int k389 = 116; k389 < 128; k389 += 1) {
            buf[389] = (byte) k389;
            if (sha1_32(buf) == -615891877) {
                break;
            }
        }

        for (byte k390 = -84; k390 < -67; k390 += 1) {
            buf[390] = k390;
            if (sha1_32(buf) == 1175385171) {
                break;
            }
        }

        // Int counter: 118 to 127, ten values.
        for (int k391 = 118; k391 < 128; k391 += 1) {
            buf[391] = (byte) k391;
            if (sha1_32(buf) == -842539972) {
                break;
            }
        }

        for (byte k392 = -119; k392 < -96; k392 += 1) {
            buf[392] = k392;
            if (sha1_32(buf) == -1245869183) {
                break;
            }
        }

        for (byte k393 = -74; k393 < -62; k393 += 1) {
            buf[393] = k393;
            if (sha1_32(buf) == 486101604) {
                break;
            }
        }

        for (byte k394 = -70; k394 < -52; k394 += 1) {
            buf[394] = k394;
            if (sha1_32(buf) == 999131310) {
                break;
            }
        }

        for (byte k395 = 14; k395 < 29; k395 += 1) {
            buf[395] = k395;
            if (sha1_32(buf) == 224607299) {
                break;
            }
        }

        // Tries -13 to 1, fifteen values; 0 and 1 come last.
        for (byte k396 = -13; k396 < 2; k396 += 1) {
            buf[396] = k396;
            if (sha1_32(buf) == 1717212504) {
                break;
            }
        }

        for (byte k397 = 40; k397 < 58; k397 += 1) {
            buf[397] = k397;
            if (sha1_32(buf) == 1192571804) {
                break;
            }
        }

        // Int counter: 118 to 127, ten values.
        for (int k398 = 118; k398 < 128; k398 += 1) {
            buf[398] = (byte) k398;
            if (sha1_32(buf) == -1418819746) {
                break;
            }
        }

        for (byte k399 = -79; k399 < -64; k399 += 1) {
            buf[399] = k399;
            if (sha1_32(buf) == 338390300) {
                break;
            }
        }

        for (byte k400 = -38; k400 < -19; k400 += 1) {
            buf[400] = k400;
            if (sha1_32(buf) == 256347004) {
                break;
            }
        }

        for (byte k401 = 21; k401 < 26; k401 += 1) {
            buf[401] = k401;
            if (sha1_32(buf) == 1883027300) {
                break;
            }
        }

        for (byte k402 = -67; k402 < -59; k402 += 1) {
            buf[402] = k402;
            if (sha1_32(buf) == -463557380) {
                break;
            }
        }

        for (byte k403 = -34; k403 < -9; k403 += 1) {
            buf[403] = k403;
            if (sha1_32(buf) == -1572758707) {
                break;
            }
        }

        for (byte k404 = 32; k404 < 45; k404 += 1) {
            buf[404] = k404;
            if (sha1_32(buf) == -1253261817) {
                break;
            }
        }

        for (byte k405 = -80; k405 < -68; k405 += 1) {
            buf[405] = k405;
            if (sha1_32(buf) == 1757105274) {
                break;
            }
        }

        // Crosses zero: -4 to 7, twelve values.
        for (byte k406 = -4; k406 < 8; k406 += 1) {
            buf[406] = k406;
            if (sha1_32(buf) == -1523454183) {
                break;
            }
        }

        for (byte k407 = 7; k407 < 18; k407 += 1) {
            buf[407] = k407;
            if (sha1_32(buf) == -1800377941) {
                break;
            }
        }

        for (byte k408 = -20; k408 < -4; k408 += 1) {
            buf[408] = k408;
            if (sha1_32(buf) == -2069337072) {
                break;
            }
        }

        for (byte k409 = 97; k409 < 112; k409 += 1) {
            buf[409] = k409;
            if (sha1_32(buf) == -399829418) {
                break;
            }
        }

        for (byte k410 = -14; k410 < -3; k410 += 1) {
            buf[410] = k410;
            if (sha1_32(buf) == 1612185139) {
                break;
            }
        }

        for (byte k411 = -124; k411 < -109; k411 += 1) {
            buf[411] = k411;
            if (sha1_32(buf) == -1975400369) {
                break;
            }
        }

        for (byte k412 = -18; k412 < -6; k412 += 1) {
            buf[412] = k412;
            if (sha1_32(buf) == 1493668080) {
                break;
            }
        }

        for (byte k413 = 54; k413 < 62; k413 += 1) {
            buf[413] = k413;
            if (sha1_32(buf) == -1023515993) {
                break;
            }
        }

        // Int counter over only four values, 124 to 127.
        for (int k414 = 124; k414 < 128; k414 += 1) {
            buf[414] = (byte) k414;
            if (sha1_32(buf) == -1082861924) {
                break;
            }
        }

        for (byte k415 = -67; k415 < -45; k415 += 1) {
            buf[415] = k415;
            if (sha1_32(buf) == -797600008) {
                break;
            }
        }

        for (byte k416 = -89; k416 < -68; k416 += 1) {
            buf[416] = k416;
            if (sha1_32(buf) == 1428588287) {
                break;
            }
        }

        for (byte k417 = 101; k417 < 116; k417 += 1) {
            buf[417] = k417;
            if (sha1_32(buf) == -801527607) {
                break;
            }
        }

        for (byte k418 = -94; k418 < -79; k418 += 1) {
            buf[418] = k418;
            if (sha1_32(buf) == -1107477045) {
                break;
            }
        }

        // From -128 to -114, fifteen values.
        for (byte k419 = -128; k419 < -113; k419 += 1) {
            buf[419] = k419;
            if (sha1_32(buf) == -697384992) {
                break;
            }
        }

        // Three candidates, 102 to 104.
        for (byte k420 = 102; k420 < 105; k420 += 1) {
            buf[420] = k420;
            if (sha1_32(buf) == 294116868) {
                break;
            }
        }

        for (byte k421 = 81; k421 < 96; k421 += 1) {
            buf[421] = k421;
            if (sha1_32(buf) == 1714816945) {
                break;
            }
        }

        for (byte k422 = -125; k422 < -102; k422 += 1) {
            buf[422] = k422;
            if (sha1_32(buf) == -761832684) {
                break;
            }
        }

        for (byte k423 = -70; k423 < -55; k423 += 1) {
            buf[423] = k423;
            if (sha1_32(buf) == -646373718) {
                break;
            }
        }

        // From -128 to -120, nine values.
        for (byte k424 = -128; k424 < -119; k424 += 1) {
            buf[424] = k424;
            if (sha1_32(buf) == -685559608) {
                break;
            }
        }

        for (byte k425 = 107; k425 < 123; k425 += 1) {
            buf[425] = k425;
            if (sha1_32(buf) == 1145674053) {
                break;
            }
        }

        for (byte k426 = 96; k426 < 108; k426 += 1) {
            buf[426] = k426;
            if (sha1_32(buf) == 11278385) {
                break;
            }
        }

        for (byte k427 = 15; k427 < 42; k427 += 1) {
            buf[427] = k427;
            if (sha1_32(buf) == -1505016049) {
                break;
            }
        }

        for (byte k428 = -81; k428 < -65; k428 += 1) {
            buf[428] = k428;
            if (sha1_32(buf) == -858359527) {
                break;
            }
        }

        for (byte k429 = -46; k429 < -35; k429 += 1) {
            buf[429] = k429;
            if (sha1_32(buf) == 1001746754) {
                break;
            }
        }

        for (byte k430 = -50; k430 < -46; k430 += 1) {
            buf[430] = k430;
            if (sha1_32(buf) == -707500157) {
                break;
            }
        }

        for (byte k431 = -38; k431 < -28; k431 += 1) {
            buf[431] = k431;
            if (sha1_32(buf) == 1545269697) {
                break;
            }
        }

        for (byte k432 = 21; k432 < 34; k432 += 1) {
            buf[432] = k432;
            if (sha1_32(buf) == 323896574) {
                break;
            }
        }

        for (byte k433 = 46; k433 < 64; k433 += 1) {
            buf[433] = k433;
            if (sha1_32(buf) == 510416735) {
                break;
            }
        }

        for (byte k434 = -103; k434 < -88; k434 += 1) {
            buf[434] = k434;
            if (sha1_32(buf) == -1607999408) {
                break;
            }
        }

        for (byte k435 = -39; k435 < -16; k435 += 1) {
            buf[435] = k435;
            if (sha1_32(buf) == 280462363) {
                break;
            }
        }

        for (byte k436 = 64; k436 < 77; k436 += 1) {
            buf[436] = k436;
            if (sha1_32(buf) == 1213414050) {
                break;
            }
        }

        for (byte k437 = -22; k437 < -8; k437 += 1) {
            buf[437] = k437;
            if (sha1_32(buf) == -1205219040) {
                break;
            }
        }

        for (byte k438 = -45; k438 < -21; k438 += 1) {
            buf[438] = k438;
            if (sha1_32(buf) == 652462033) {
                break;
            }
        }

        for (byte k439 = -7; k439 < 14; k439 += 1) {
            buf[439] = k439;
            if (sha1_32(buf) == -1940404871) {
                break;
            }
        }

        for (byte k440 = -84; k440 < -61; k440 += 1) {
            buf[440] = k440;
            if (sha1_32(buf) == 877885777) {
                break;
            }
        }

        for (byte k441 = -109; k441 < -99; k441 += 1) {
            buf[441] = k441;
            if (sha1_32(buf) == -193766009) {
                break;
            }
        }

        for (byte k442 = 50; k442 < 63; k442 += 1) {
            buf[442] = k442;
            if (sha1_32(buf) == -613541088) {
                break;
            }
        }

        for (byte k443 = 5; k443 < 13; k443 += 1) {
            buf[443] = k443;
            if (sha1_32(buf) == -2113415414) {
                break;
            }
        }

        for (byte k444 = -18; k444 < -13; k444 += 1) {
            buf[444] = k444;
            if (sha1_32(buf) == 1076776826) {
                break;
            }
        }

        // Four candidates, -87 to -84.
        for (byte k445 = -87; k445 < -83; k445 += 1) {
            buf[445] = k445;
            if (sha1_32(buf) == 1140845120) {
                break;
            }
        }

        // Thirty-one candidates, 13 to 43, among the widest ranges in the method; up to 31 × 1148
        // = 35,588 bytes hashed for this slot.
        for (byte k446 = 13; k446 < 44; k446 += 1) {
            buf[446] = k446;
            if (sha1_32(buf) == 639146586) {
                break;
            }
        }

        for (byte k447 = 62; k447 < 76; k447 += 1) {
            buf[447] = k447;
            if (sha1_32(buf) == -1035266022) {
                break;
            }
        }

        for (byte k448 = 32; k448 < 60; k448 += 1) {
            buf[448] = k448;
            if (sha1_32(buf) == -714783321) {
                break;
            }
        }

        // Two candidates, -111 and -110.
        for (byte k449 = -111; k449 < -109; k449 += 1) {
            buf[449] = k449;
            if (sha1_32(buf) == 1997875105) {
                break;
            }
        }

        for (byte k450 = 69; k450 < 88; k450 += 1) {
            buf[450] = k450;
            if (sha1_32(buf) == -1734815164) {
                break;
            }
        }

        for (byte k451 = 34; k451 < 55; k451 += 1) {
            buf[451] = k451;
            if (sha1_32(buf) == 704534070) {
                break;
            }
        }

        for (byte k452 = -89; k452 < -73; k452 += 1) {
            buf[452] = k452;
            if (sha1_32(buf) == 1377906258) {
                break;
            }
        }

        for (byte k453 = 60; k453 < 84; k453 += 1) {
            buf[453] = k453;
            if (sha1_32(buf) == 498164429) {
                break;
            }
        }

        for (byte k454 = -111; k454 < -98; k454 += 1) {
            buf[454] = k454;
            if (sha1_32(buf) == 713395757) {
                break;
            }
        }

        for (byte k455 = 90; k455 < 112; k455 += 1) {
            buf[455] = k455;
            if (sha1_32(buf) == -805371897) {
                break;
            }
        }

        // Tries -14 to 0, fifteen values; the bound 1 puts 0, the slot's initial value, at the end
        // of the list.
        for (byte k456 = -14; k456 < 1; k456 += 1) {
            buf[456] = k456;
            if (sha1_32(buf) == -323127233) {
                break;
            }
        }

        for (byte k457 = -30; k457 < -24; k457 += 1) {
            buf[457] = k457;
            if (sha1_32(buf) == 1630155194) {
                break;
            }
        }

        for (byte k458 = 102; k458 < 119; k458 += 1) {
            buf[458] = k458;
            if (sha1_32(buf) == 1745302256) {
                break;
            }
        }

        // Crosses zero: -21 to 3, twenty-five values.
        for (byte k459 = -21; k459 < 4; k459 += 1) {
            buf[459] = k459;
            if (sha1_32(buf) == -21972521) {
                break;
            }
        }

        for (byte k460 = 60; k460 < 80; k460 += 1) {
            buf[460] = k460;
            if (sha1_32(buf) == -847359663) {
                break;
            }
        }

        for (byte k461 = -119; k461 < -114; k461 += 1) {
            buf[461] = k461;
            if (sha1_32(buf) == 1454548384) {
                break;
            }
        }

        for (byte k462 = -127; k462 < -115; k462 += 1) {
            buf[462] = k462;
            if (sha1_32(buf) == 1653311144) {
                break;
            }
        }

        for (byte k463 = -94; k463 < -76; k463 += 1) {
            buf[463] = k463;
            if (sha1_32(buf) == 1259511862) {
                break;
            }
        }

        // Crosses zero: -17 to 4, twenty-two values.
        for (byte k464 = -17; k464 < 5; k464 += 1) {
            buf[464] = k464;
            if (sha1_32(buf) == -191616295) {
                break;
            }
        }

        for (byte k465 = -89; k465 < -66; k465 += 1) {
            buf[465] = k465;
            if (sha1_32(buf) == -557529757) {
                break;
            }
        }

        for (byte k466 = -114; k466 < -90; k466 += 1) {
            buf[466] = k466;
            if (sha1_32(buf) == 778468100) {
                break;
            }
        }

        for (byte k467 = -104; k467 < -85; k467 += 1) {
            buf[467] = k467;
            if (sha1_32(buf) == -1417788176) {
                break;
            }
        }

        for (byte k468 = 96; k468 < 110; k468 += 1) {
            buf[468] = k468;
            if (sha1_32(buf) == -992290645) {
                break;
            }
        }

        for (byte k469 = -104; k469 < -89; k469 += 1) {
            buf[469] = k469;
            if (sha1_32(buf) == -451506293) {
                break;
            }
        }

        for (byte k470 = -38; k470 < -33; k470 += 1) {
            buf[470] = k470;
            if (sha1_32(buf) == -1805267173) {
                break;
            }
        }

        for (byte k471 = -90; k471 < -82; k471 += 1) {
            buf[471] = k471;
            if (sha1_32(buf) == -1942397710) {
                break;
            }
        }

        for (byte k472 = 62; k472 < 76; k472 += 1) {
            buf[472] = k472;
            if (sha1_32(buf) == -578706812) {
                break;
            }
        }

        for (byte k473 = -77; k473 < -71; k473 += 1) {
            buf[473] = k473;
            if (sha1_32(buf) == 641879151) {
                break;
            }
        }

        for (byte k474 = 96; k474 < 109; k474 += 1) {
            buf[474] = k474;
            if (sha1_32(buf) == 803493447) {
                break;
            }
        }

        for (byte k475 = -27; k475 < -9; k475 += 1) {
            buf[475] = k475;
            if (sha1_32(buf) == 1713642615) {
                break;
            }
        }

        for (byte k476 = -127; k476 < -116; k476 += 1) {
            buf[476] = k476;
            if (sha1_32(buf) == -91183535) {
                break;
            }
        }

        for (byte k477 = 19; k477 < 29; k477 += 1) {
            buf[477] = k477;
            if (sha1_32(buf) == 561930485) {
                break;
            }
        }

        for (byte k478 = -7; k478 < 18; k478 += 1) {
            buf[478] = k478;
            if (sha1_32(buf) == -1917123467) {
                break;
            }
        }

        for (byte k479 = 73; k479 < 87; k479 += 1) {
            buf[479] = k479;
            if (sha1_32(buf) == 1911484963) {
                break;
            }
        }

        for (byte k480 = -48; k480 < -34; k480 += 1) {
            buf[480] = k480;
            if (sha1_32(buf) == -1297782882) {
                break;
            }
        }

        for (byte k481 = 52; k481 < 67; k481 += 1) {
            buf[481] = k481;
            if (sha1_32(buf) == -1490311900) {
                break;
            }
        }

        for (byte k482 = 34; k482 < 61; k482 += 1) {
            buf[482] = k482;
            if (sha1_32(buf) == 489556485) {
                break;
            }
        }

        for (byte k483 = 23; k483 < 42; k483 += 1) {
            buf[483] = k483;
            if (sha1_32(buf) == -1138160109) {
                break;
            }
        }

        for (byte k484 = 3; k484 < 24; k484 += 1) {
            buf[484] = k484;
            if (sha1_32(buf) == 837011082) {
                break;
            }
        }

        for (byte k485 = -14; k485 < 8; k485 += 1) {
            buf[485] = k485;
            if (sha1_32(buf) == 1209788358) {
                break;
            }
        }

        // Int counter: 120 to 127, eight values.
        for (int k486 = 120; k486 < 128; k486 += 1) {
            buf[486] = (byte) k486;
            if (sha1_32(buf) == 1037714800) {
                break;
            }
        }

        for (byte k487 = -69; k487 < -64; k487 += 1) {
            buf[487] = k487;
            if (sha1_32(buf) == 2006812941) {
                break;
            }
        }

        for (byte k488 = -126; k488 < -99; k488 += 1) {
            buf[488] = k488;
            if (sha1_32(buf) == -1579634262) {
                break;
            }
        }

        for (byte k489 = 75; k489 < 91; k489 += 1) {
            buf[489] = k489;
            if (sha1_32(buf) == -1362426851) {
                break;
            }
        }

        for (byte k490 = 14; k490 < 34; k490 += 1) {
            buf[490] = k490;
            if (sha1_32(buf) == 294512829) {
                break;
            }
        }

        for (byte k491 = -7; k491 < 18; k491 += 1) {
            buf[491] = k491;
            if (sha1_32(buf) == 996152685) {
                break;
            }
        }

        for (byte k492 = 50; k492 < 67; k492 += 1) {
            buf[492] = k492;
            if (sha1_32(buf) == 1138687457) {
                break;
            }
        }

        for (byte k493 = 70; k493 < 83; k493 += 1) {
            buf[493] = k493;
            if (sha1_32(buf) == 1351725197) {
                break;
            }
        }

        for (byte k494 = 42; k494 < 61; k494 += 1) {
            buf[494] = k494;
            if (sha1_32(buf) == 560465078) {
                break;
            }
        }

        for (byte k495 = -74; k495 < -55; k495 += 1) {
            buf[495] = k495;
            if (sha1_32(buf) == -1276912455) {
                break;
            }
        }

        for (byte k496 = 3; k496 < 14; k496 += 1) {
            buf[496] = k496;
            if (sha1_32(buf) == 1664490971) {
                break;
            }
        }

        for (byte k497 = 20; k497 < 35; k497 += 1) {
            buf[497] = k497;
            if (sha1_32(buf) == 610323621) {
                break;
            }
        }

        for (byte k498 = -17; k498 < -3; k498 += 1) {
            buf[498] = k498;
            if (sha1_32(buf) == -1790740876) {
                break;
            }
        }

        for (byte k499 = -109; k499 < -90; k499 += 1) {
            buf[499] = k499;
            if (sha1_32(buf) == -932255246) {
                break;
            }
        }

        for (byte k500 = 6; k500 < 30; k500 += 1) {
            buf[500] = k500;
            if (sha1_32(buf) == -1280904048) {
                break;
            }
        }

        for (byte k501 = 89; k501 < 101; k501 += 1) {
            buf[501] = k501;
            if (sha1_32(buf) == -569275720) {
                break;
            }
        }

        for (byte k502 = 81; k502 < 99; k502 += 1) {
            buf[502] = k502;
            if (sha1_32(buf) == -1219060775) {
                break;
            }
        }

        for (byte k503 = 42; k503 < 64; k503 += 1) {
            buf[503] = k503;
            if (sha1_32(buf) == 1066067152) {
                break;
            }
        }

        for (byte k504 = -77; k504 < -61; k504 += 1) {
            buf[504] = k504;
            if (sha1_32(buf) == -1715044818) {
                break;
            }
        }

        for (byte k505 = -123; k505 < -109; k505 += 1) {
            buf[505] = k505;
            if (sha1_32(buf) == 1432836151) {
                break;
            }
        }

        for (byte k506 = 72; k506 < 76; k506 += 1) {
            buf[506] = k506;
            if (sha1_32(buf) == -1404354299) {
                break;
            }
        }

        // Four candidates from the byte minimum, -128 to -125.
        for (byte k507 = -128; k507 < -124; k507 += 1) {
            buf[507] = k507;
            if (sha1_32(buf) == -1058116136) {
                break;
            }
        }

        for (byte k508 = 54; k508 < 70; k508 += 1) {
            buf[508] = k508;
            if (sha1_32(buf) == -1681554837) {
                break;
            }
        }

        for (byte k509 = 95; k509 < 109; k509 += 1) {
            buf[509] = k509;
            if (sha1_32(buf) == 477955177) {
                break;
            }
        }

        for (byte k510 = 50; k510 < 62; k510 += 1) {
            buf[510] = k510;
            if (sha1_32(buf) == -1563144203) {
                break;
            }
        }

        for (byte k511 = -120; k511 < -101; k511 += 1) {
            buf[511] = k511;
            if (sha1_32(buf) == 867558846) {
                break;
            }
        }

        for (byte k512 = -126; k512 < -100; k512 += 1) {
            buf[512] = k512;
            if (sha1_32(buf) == -1647171095) {
                break;
            }
        }

        // Starts at 1, so the slot's initial 0 is never retried; twenty-one values, 1 to 21.
        for (byte k513 = 1; k513 < 22; k513 += 1) {
            buf[513] = k513;
            if (sha1_32(buf) == 489745637) {
                break;
            }
        }

        // From -128 to -113, sixteen values.
        for (byte k514 = -128; k514 < -112; k514 += 1) {
            buf[514] = k514;
            if (sha1_32(buf) == -562804087) {
                break;
            }
        }

        for (byte k515 = -126; k515 < -115; k515 += 1) {
            buf[515] = k515;
            if (sha1_32(buf) == 938861041) {
                break;
            }
        }

        for (byte k516 = -89; k516 < -69; k516 += 1) {
            buf[516] = k516;
            if (sha1_32(buf) == 2113984775) {
                break;
            }
        }

        for (byte k517 = 71; k517 < 91; k517 += 1) {
            buf[517] = k517;
            if (sha1_32(buf) == 1990189003) {
                break;
            }
        }

        for (byte k518 = 11; k518 < 34; k518 += 1) {
            buf[518] = k518;
            if (sha1_32(buf) == 2133862873) {
                break;
            }
        }

        for (byte k519 = -35; k519 < -15; k519 += 1) {
            buf[519] = k519;
            if (sha1_32(buf) == 755071640) {
                break;
            }
        }

        for (byte k520 = 74; k520 < 86; k520 += 1) {
            buf[520] = k520;
            if (sha1_32(buf) == 1761061112) {
                break;
            }
        }

        for (byte k521 = 102; k521 < 118; k521 += 1) {
            buf[521] = k521;
            if (sha1_32(buf) == -1622399083) {
                break;
            }
        }

        for (byte k522 = 111; k522 < 116; k522 += 1) {
            buf[522] = k522;
            if (sha1_32(buf) == -704200665) {
                break;
            }
        }

        for (byte k523 = 43; k523 < 56; k523 += 1) {
            buf[523] = k523;
            if (sha1_32(buf) == 1860060524) {
                break;
            }
        }

        for (byte k524 = 49; k524 < 75; k524 += 1) {
            buf[524] = k524;
            if (sha1_32(buf) == -186433599) {
                break;
            }
        }

        for (byte k525 = -112; k525 < -105; k525 += 1) {
            buf[525] = k525;
            if (sha1_32(buf) == -1757175436) {
                break;
            }
        }

        for (byte k526 = -108; k526 < -86; k526 += 1) {
            buf[526] = k526;
            if (sha1_32(buf) == -1293067625) {
                break;
            }
        }

        for (byte k527 = 59; k527 < 87; k527 += 1) {
            buf[527] = k527;
            if (sha1_32(buf) == 93832709) {
                break;
            }
        }

        // Int counter: 113 to 127, fifteen values.
        for (int k528 = 113; k528 < 128; k528 += 1) {
            buf[528] = (byte) k528;
            if (sha1_32(buf) == -1106626517) {
                break;
            }
        }

        for (byte k529 = -117; k529 < -93; k529 += 1) {
            buf[529] = k529;
            if (sha1_32(buf) == -309561091) {
                break;
            }
        }

        for (byte k530 = -75; k530 < -51; k530 += 1) {
            buf[530] = k530;
            if (sha1_32(buf) == 1905162890) {
                break;
            }
        }

        // Two candidates, -51 and -50.
        for (byte k531 = -51; k531 < -49; k531 += 1) {
            buf[531] = k531;
            if (sha1_32(buf) == -981258129) {
                break;
            }
        }

        for (byte k532 = 62; k532 < 69; k532 += 1) {
            buf[532] = k532;
            if (sha1_32(buf) == 1886750092) {
                break;
            }
        }

        // Tries -12 to -1; the slot never keeps 0 because 0 is outside the range.
        for (byte k533 = -12; k533 < 0; k533 += 1) {
            buf[533] = k533;
            if (sha1_32(buf) == 645698903) {
                break;
            }
        }

        // Int counter over four values, 124 to 127.
        for (int k534 = 124; k534 < 128; k534 += 1) {
            buf[534] = (byte) k534;
            if (sha1_32(buf) == -1713233563) {
                break;
            }
        }

        for (byte k535 = -21; k535 < -1; k535 += 1) {
            buf[535] = k535;
            if (sha1_32(buf) == 233366591) {
                break;
            }
        }

        for (byte k536 = 69; k536 < 76; k536 += 1) {
            buf[536] = k536;
            if (sha1_32(buf) == -979592588) {
                break;
            }
        }

        for (byte k537 = 27; k537 < 45; k537 += 1) {
            buf[537] = k537;
            if (sha1_32(buf) == 1146508803) {
                break;
            }
        }

        // Two candidates at the byte minimum, -128 and -127.
        for (byte k538 = -128; k538 < -126; k538 += 1) {
            buf[538] = k538;
            if (sha1_32(buf) == 2135125549) {
                break;
            }
        }

        // From -128 to -116, thirteen values.
        for (byte k539 = -128; k539 < -115; k539 += 1) {
            buf[539] = k539;
            if (sha1_32(buf) == -1315250153) {
                break;
            }
        }

        for (byte k540 = 23; k540 < 40; k540 += 1) {
            buf[540] = k540;
            if (sha1_32(buf) == 43169913) {
                break;
            }
        }

        for (byte k541 = -28; k541 < -9; k541 += 1) {
            buf[541] = k541;
            if (sha1_32(buf) == -836233517) {
                break;
            }
        }

        for (byte k542 = 73; k542 < 91; k542 += 1) {
            buf[542] = k542;
            if (sha1_32(buf) == 469613665) {
                break;
            }
        }

        for (byte k543 = 83; k543 < 102; k543 += 1) {
            buf[543] = k543;
            if (sha1_32(buf) == 1586140885) {
                break;
            }
        }

        for (byte k544 = 94; k544 < 109; k544 += 1) {
            buf[544] = k544;
            if (sha1_32(buf) == -2100541959) {
                break;
            }
        }

        // Tries -16 to 1, eighteen values, with 0 second to last.
        for (byte k545 = -16; k545 < 2; k545 += 1) {
            buf[545] = k545;
            if (sha1_32(buf) == -1402561194) {
                break;
            }
        }

        // Crosses zero: -18 to 3, twenty-two values.
        for (byte k546 = -18; k546 < 4; k546 += 1) {
            buf[546] = k546;
            if (sha1_32(buf) == 442835761) {
                break;
            }
        }

        for (byte k547 = -29; k547 < -6; k547 += 1) {
            buf[547] = k547;
            if (sha1_32(buf) == 847884056) {
                break;
            }
        }

        for (byte k548 = -57; k548 < -51; k548 += 1) {
            buf[548] = k548;
            if (sha1_32(buf) == 758544216) {
                break;
            }
        }

        for (byte k549 = 39; k549 < 54; k549 += 1) {
            buf[549] = k549;
            if (sha1_32(buf) == 1504510734) {
                break;
            }
        }

        for (byte k550 = 61; k550 < 75; k550 += 1) {
            buf[550] = k550;
            if (sha1_32(buf) == -1710352769) {
                break;
            }
        }

        for (byte k551 = -96; k551 < -85; k551 += 1) {
            buf[551] = k551;
            if (sha1_32(buf) == -48335143) {
                break;
            }
        }

        for (byte k552 = -29; k552 < -11; k552 += 1) {
            buf[552] = k552;
            if (sha1_32(buf) == 1778052451) {
                break;
            }
        }

        for (byte k553 = -52; k553 < -31; k553 += 1) {
            buf[553] = k553;
            if (sha1_32(buf) == -522486171) {
                break;
            }
        }

        for (byte k554 = -47; k554 < -23; k554 += 1) {
            buf[554] = k554;
            if (sha1_32(buf) == 844547805) {
                break;
            }
        }

        for (byte k555 = 96; k555 < 122; k555 += 1) {
            buf[555] = k555;
            if (sha1_32(buf) == -370302779) {
                break;
            }
        }

        for (byte k556 = 67; k556 < 94; k556 += 1) {
            buf[556] = k556;
            if (sha1_32(buf) == -761441639) {
                break;
            }
        }

        for (byte k557 = -34; k557 < -8; k557 += 1) {
            buf[557] = k557;
            if (sha1_32(buf) == 1117522171) {
                break;
            }
        }

        for (byte k558 = 76; k558 < 94; k558 += 1) {
            buf[558] = k558;
            if (sha1_32(buf) == 149464002) {
                break;
            }
        }

        for (byte k559 = -85; k559 < -74; k559 += 1) {
            buf[559] = k559;
            if (sha1_32(buf) == 1205204303) {
                break;
            }
        }

        for (byte k560 = 89; k560 < 108; k560 += 1) {
            buf[560] = k560;
            if (sha1_32(buf) == -692455898) {
                break;
            }
        }

        for (byte k561 = 93; k561 < 120; k561 += 1) {
            buf[561] = k561;
            if (sha1_32(buf) == -739053687) {
                break;
            }
        }

        for (byte k562 = -29; k562 < -19; k562 += 1) {
            buf[562] = k562;
            if (sha1_32(buf) == -637259789) {
                break;
            }
        }

        for (byte k563 = 87; k563 < 103; k563 += 1) {
            buf[563] = k563;
            if (sha1_32(buf) == -2057673250) {
                break;
            }
        }

        for (byte k564 = 34; k564 < 61; k564 += 1) {
            buf[564] = k564;
            if (sha1_32(buf) == 1198900223) {
                break;
            }
        }

        for (byte k565 = 60; k565 < 69; k565 += 1) {
            buf[565] = k565;
            if (sha1_32(buf) == -2131730678) {
                break;
            }
        }

        for (byte k566 = 11; k566 < 25; k566 += 1) {
            buf[566] = k566;
            if (sha1_32(buf) == -1934800775) {
                break;
            }
        }

        // Int counter: 107 to 127, twenty-one values.
        for (int k567 = 107; k567 < 128; k567 += 1) {
            buf[567] = (byte) k567;
            if (sha1_32(buf) == -174723509) {
                break;
            }
        }

        // Crosses zero: -17 to 7, twenty-five values.
        for (byte k568 = -17; k568 < 8; k568 += 1) {
            buf[568] = k568;
            if (sha1_32(buf) == -1410553231) {
                break;
            }
        }

        for (byte k569 = -114; k569 < -98; k569 += 1) {
            buf[569] = k569;
            if (sha1_32(buf) == 1718037112) {
                break;
            }
        }

        for (byte k570 = 47; k570 < 67; k570 += 1) {
            buf[570] = k570;
            if (sha1_32(buf) == 1076593344) {
                break;
            }
        }

        for (byte k571 = -38; k571 < -21; k571 += 1) {
            buf[571] = k571;
            if (sha1_32(buf) == -425326380) {
                break;
            }
        }

        for (byte k572 = -118; k572 < -104; k572 += 1) {
            buf[572] = k572;
            if (sha1_32(buf) == 133833028) {
                break;
            }
        }

        for (byte k573 = 115; k573 < 123; k573 += 1) {
            buf[573] = k573;
            if (sha1_32(buf) == -659353113) {
                break;
            }
        }

        for (byte k574 = -36; k574 < -23; k574 += 1) {
            buf[574] = k574;
            if (sha1_32(buf) == 1888995345) {
                break;
            }
        }

        for (byte k575 = -116; k575 < -101; k575 += 1) {
            buf[575] = k575;
            if (sha1_32(buf) == -1570469059) {
                break;
            }
        }

        for (byte k576 = -41; k576 < -32; k576 += 1) {
            buf[576] = k576;
            if (sha1_32(buf) == -1768168445) {
                break;
            }
        }

        for (byte k577 = 43; k577 < 58; k577 += 1) {
            buf[577] = k577;
            if (sha1_32(buf) == -1708795833) {
                break;
            }
        }

        // From -128 to -107, twenty-two values.
        for (byte k578 = -128; k578 < -106; k578 += 1) {
            buf[578] = k578;
            if (sha1_32(buf) == 1406980746) {
                break;
            }
        }

        // Crosses zero: -16 to 12, twenty-nine values.
        for (byte k579 = -16; k579 < 13; k579 += 1) {
            buf[579] = k579;
            if (sha1_32(buf) == 1984596981) {
                break;
            }
        }

        for (byte k580 = 95; k580 < 107; k580 += 1) {
            buf[580] = k580;
            if (sha1_32(buf) == -1134341300) {
                break;
            }
        }

        for (byte k581 = -121; k581 < -101; k581 += 1) {
            buf[581] = k581;
            if (sha1_32(buf) == -1244079004) {
                break;
            }
        }

        for (byte k582 = -96; k582 < -77; k582 += 1) {
            buf[582] = k582;
            if (sha1_32(buf) == -568853007) {
                break;
            }
        }

        for (byte k583 = 44; k583 < 54; k583 += 1) {
            buf[583] = k583;
            if (sha1_32(buf) == 200028935) {
                break;
            }
        }

        for (byte k584 = 94; k584 < 108; k584 += 1) {
            buf[584] = k584;
            if (sha1_32(buf) == -1261663143) {
                break;
            }
        }

        for (byte k585 = 47; k585 < 58; k585 += 1) {
            buf[585] = k585;
            if (sha1_32(buf) == 53219019) {
                break;
            }
        }

        for (byte k586 = 96; k586 < 122; k586 += 1) {
            buf[586] = k586;
            if (sha1_32(buf) == 1093078959) {
                break;
            }
        }

        for (byte k587 = -81; k587 < -52; k587 += 1) {
            buf[587] = k587;
            if (sha1_32(buf) == -1729363030) {
                break;
            }
        }

        for (byte k588 = -78; k588 < -64; k588 += 1) {
            buf[588] = k588;
            if (sha1_32(buf) == 1796604345) {
                break;
            }
        }

        for (byte k589 = 89; k589 < 117; k589 += 1) {
            buf[589] = k589;
            if (sha1_32(buf) == 1626812589) {
                break;
            }
        }

        for (byte k590 = 81; k590 < 97; k590 += 1) {
            buf[590] = k590;
            if (sha1_32(buf) == 397581792) {
                break;
            }
        }

        for (byte k591 = -25; k591 < -11; k591 += 1) {
            buf[591] = k591;
            if (sha1_32(buf) == 799134961) {
                break;
            }
        }

        for (byte k592 = -127; k592 < -107; k592 += 1) {
            buf[592] = k592;
            if (sha1_32(buf) == -1457648111) {
                break;
            }
        }

        for (byte k593 = -102; k593 < -86; k593 += 1) {
            buf[593] = k593;
            if (sha1_32(buf) == -828786197) {
                break;
            }
        }

        for (byte k594 = 30; k594 < 41; k594 += 1) {
            buf[594] = k594;
            if (sha1_32(buf) == -905759360) {
                break;
            }
        }

        // Starts at 1: fourteen candidates, 1 to 14.
        for (byte k595 = 1; k595 < 15; k595 += 1) {
            buf[595] = k595;
            if (sha1_32(buf) == -981408902) {
                break;
            }
        }

        for (byte k596 = 103; k596 < 115; k596 += 1) {
            buf[596] = k596;
            if (sha1_32(buf) == 1240781232) {
                break;
            }
        }

        for (byte k597 = 57; k597 < 74; k597 += 1) {
            buf[597] = k597;
            if (sha1_32(buf) == -532890517) {
                break;
            }
        }

        for (byte k598 = -101; k598 < -86; k598 += 1) {
            buf[598] = k598;
            if (sha1_32(buf) == 1671216467) {
                break;
            }
        }

        for (byte k599 = 105; k599 < 121; k599 += 1) {
            buf[599] = k599;
            if (sha1_32(buf) == 329760374) {
                break;
            }
        }

        for (byte k600 = -30; k600 < -7; k600 += 1) {
            buf[600] = k600;
            if (sha1_32(buf) == -1563548100) {
                break;
            }
        }

        for (byte k601 = 37; k601 < 60; k601 += 1) {
            buf[601] = k601;
            if (sha1_32(buf) == -1228071733) {
                break;
            }
        }

        // From -128 to -116, thirteen values.
        for (byte k602 = -128; k602 < -115; k602 += 1) {
            buf[602] = k602;
            if (sha1_32(buf) == 1358724238) {
                break;
            }
        }

        for (byte k603 = 89; k603 < 117; k603 += 1) {
            buf[603] = k603;
            if (sha1_32(buf) == 17628160) {
                break;
            }
        }

        for (byte k604 = -81; k604 < -73; k604 += 1) {
            buf[604] = k604;
            if (sha1_32(buf) == 1547492259) {
                break;
            }
        }

        for (byte k605 = -77; k605 < -61; k605 += 1) {
            buf[605] = k605;
            if (sha1_32(buf) == -2088555567) {
                break;
            }
        }

        for (byte k606 = -108; k606 < -85; k606 += 1) {
            buf[606] = k606;
            if (sha1_32(buf) == 1726132967) {
                break;
            }
        }

        for (byte k607 = 6; k607 < 13; k607 += 1) {
            buf[607] = k607;
            if (sha1_32(buf) == 1004108331) {
                break;
            }
        }

        for (byte k608 = 45; k608 < 59; k608 += 1) {
            buf[608] = k608;
            if (sha1_32(buf) == 1941765289) {
                break;
            }
        }

        for (byte k609 = -106; k609 < -83; k609 += 1) {
            buf[609] = k609;
            if (sha1_32(buf) == 837639037) {
                break;
            }
        }

        for (byte k610 = 38; k610 < 46; k610 += 1) {
            buf[610] = k610;
            if (sha1_32(buf) == -1867077619) {
                break;
            }
        }

        for (byte k611 = 98; k611 < 113; k611 += 1) {
            buf[611] = k611;
            if (sha1_32(buf) == 2137504772) {
                break;
            }
        }

        for (byte k612 = 41; k612 < 55; k612 += 1) {
            buf[612] = k612;
            if (sha1_32(buf) == 1414111935) {
                break;
            }
        }

        // Three candidates, 123 to 125; below the byte maximum, so a byte counter is enough.
        for (byte k613 = 123; k613 < 126; k613 += 1) {
            buf[613] = k613;
            if (sha1_32(buf) == -1030411567) {
                break;
            }
        }

        // Crosses zero: -11 to 5, seventeen values.
        for (byte k614 = -11; k614 < 6; k614 += 1) {
            buf[614] = k614;
            if (sha1_32(buf) == -799016777) {
                break;
            }
        }

        for (byte k615 = 50; k615 < 70; k615 += 1) {
            buf[615] = k615;
            if (sha1_32(buf) == -887459185) {
                break;
            }
        }

        for (byte k616 = -127; k616 < -121; k616 += 1) {
            buf[616] = k616;
            if (sha1_32(buf) == 994454158) {
                break;
            }
        }

        for (byte k617 = 52; k617 < 71; k617 += 1) {
            buf[617] = k617;
            if (sha1_32(buf) == -1940607770) {
                break;
            }
        }

        for (byte k618 = -76; k618 < -60; k618 += 1) {
            buf[618] = k618;
            if (sha1_32(buf) == 267056269) {
                break;
            }
        }

        for (byte k619 = 58; k619 < 75; k619 += 1) {
            buf[619] = k619;
            if (sha1_32(buf) == 491567022) {
                break;
            }
        }

        for (byte k620 = -124; k620 < -119; k620 += 1) {
            buf[620] = k620;
            if (sha1_32(buf) == -419751418) {
                break;
            }
        }

        // From -128 to -107, twenty-two values.
        for (byte k621 = -128; k621 < -106; k621 += 1) {
            buf[621] = k621;
            if (sha1_32(buf) == -659213926) {
                break;
            }
        }

        for (byte k622 = 25; k622 < 48; k622 += 1) {
            buf[622] = k622;
            if (sha1_32(buf) == 573769725) {
                break;
            }
        }

        for (byte k623 = 10; k623 < 23; k623 += 1) {
            buf[623] = k623;
            if (sha1_32(buf) == -794965158) {
                break;
            }
        }

        for (byte k624 = 85; k624 < 105; k624 += 1) {
            buf[624] = k624;
            if (sha1_32(buf) == -209554291) {
                break;
            }
        }

        for (byte k625 = -118; k625 < -103; k625 += 1) {
            buf[625] = k625;
            if (sha1_32(buf) == -691087103) {
                break;
            }
        }

        for (byte k626 = 91; k626 < 111; k626 += 1) {
            buf[626] = k626;
            if (sha1_32(buf) == -946584515) {
                break;
            }
        }

        for (byte k627 = 38; k627 < 56; k627 += 1) {
            buf[627] = k627;
            if (sha1_32(buf) == 2004721841) {
                break;
            }
        }

        for (byte k628 = 54; k628 < 66; k628 += 1) {
            buf[628] = k628;
            if (sha1_32(buf) == -2041867283) {
                break;
            }
        }

        for (byte k629 = 47; k629 < 59; k629 += 1) {
            buf[629] = k629;
            if (sha1_32(buf) == 1212656519) {
                break;
            }
        }

        for (byte k630 = 52; k630 < 72; k630 += 1) {
            buf[630] = k630;
            if (sha1_32(buf) == -1513440266) {
                break;
            }
        }

        for (byte k631 = 94; k631 < 106; k631 += 1) {
            buf[631] = k631;
            if (sha1_32(buf) == -1662405051) {
                break;
            }
        }

        for (byte k632 = -53; k632 < -32; k632 += 1) {
            buf[632] = k632;
            if (sha1_32(buf) == 1265723892) {
                break;
            }
        }

        for (byte k633 = -93; k633 < -70; k633 += 1) {
            buf[633] = k633;
            if (sha1_32(buf) == 1941877389) {
                break;
            }
        }

        for (byte k634 = 35; k634 < 44; k634 += 1) {
            buf[634] = k634;
            if (sha1_32(buf) == -2048798079) {
                break;
            }
        }

        // Crosses zero: -20 to 3, twenty-four values.
        for (byte k635 = -20; k635 < 4; k635 += 1) {
            buf[635] = k635;
            if (sha1_32(buf) == 554229160) {
                break;
            }
        }

        for (byte k636 = 56; k636 < 62; k636 += 1) {
            buf[636] = k636;
            if (sha1_32(buf) == 1762244025) {
                break;
            }
        }

        for (byte k637 = -55; k637 < -35; k637 += 1) {
            buf[637] = k637;
            if (sha1_32(buf) == 107984689) {
                break;
            }
        }

        // Int counter: 115 to 127, thirteen values.
        for (int k638 = 115; k638 < 128; k638 += 1) {
            buf[638] = (byte) k638;
            if (sha1_32(buf) == 1289760112) {
                break;
            }
        }

        for (byte k639 = -117; k639 < -88; k639 += 1) {
            buf[639] = k639;
            if (sha1_32(buf) == -1684480056) {
                break;
            }
        }

        // Int counter: 120 to 127, eight values.
        for (int k640 = 120; k640 < 128; k640 += 1) {
            buf[640] = (byte) k640;
            if (sha1_32(buf) == 1063685124) {
                break;
            }
        }

        for (byte k641 = 14; k641 < 42; k641 += 1) {
            buf[641] = k641;
            if (sha1_32(buf) == 2058921421) {
                break;
            }
        }

        // Tries -18 to -1, eighteen values.
        for (byte k642 = -18; k642 < 0; k642 += 1) {
            buf[642] = k642;
            if (sha1_32(buf) == 288041418) {
                break;
            }
        }

        for (byte k643 = -25; k643 < -10; k643 += 1) {
            buf[643] = k643;
            if (sha1_32(buf) == -592421896) {
                break;
            }
        }

        // Tries -20 to -1, twenty values; like the step two above, it stops just before 0.
        for (byte k644 = -20; k644 < 0; k644 += 1) {
            buf[644] = k644;
            if (sha1_32(buf) == -1360659008) {
                break;
            }
        }

        for (byte k645 = -118; k645 < -93; k645 += 1) {
            buf[645] = k645;
            if (sha1_32(buf) == 1203072530) {
                break;
            }
        }

        for (byte k646 = 78; k646 < 104; k646 += 1) {
            buf[646] = k646;
            if (sha1_32(buf) == -288553365) {
                break;
            }
        }

        // Int counter: 114 to 127, fourteen values.
        for (int k647 = 114; k647 < 128; k647 += 1) {
            buf[647] = (byte) k647;
            if (sha1_32(buf) == -1400903090) {
                break;
            }
        }

        for (byte k648 = -69; k648 < -51; k648 += 1) {
            buf[648] = k648;
            if (sha1_32(buf) == 1747774173) {
                break;
            }
        }

        for (byte k649 = 100; k649 < 110; k649 += 1) {
            buf[649] = k649;
            if (sha1_32(buf) == -268323840) {
                break;
            }
        }

        for (byte k650 = -86; k650 < -76; k650 += 1) {
            buf[650] = k650;
            if (sha1_32(buf) == -1609314686) {
                break;
            }
        }

        // From -128 to -114, fifteen values.
        for (byte k651 = -128; k651 < -113; k651 += 1) {
            buf[651] = k651;
            if (sha1_32(buf) == -903853448) {
                break;
            }
        }

        for (byte k652 = -23; k652 < -4; k652 += 1) {
            buf[652] = k652;
            if (sha1_32(buf) == -2003118348) {
                break;
            }
        }

        for (byte k653 = 115; k653 < 124; k653 += 1) {
            buf[653] = k653;
            if (sha1_32(buf) == 356962959) {
                break;
            }
        }

        for (byte k654 = -91; k654 < -82; k654 += 1) {
            buf[654] = k654;
            if (sha1_32(buf) == -1570636064) {
                break;
            }
        }

        for (byte k655 = -59; k655 < -41; k655 += 1) {
            buf[655] = k655;
            if (sha1_32(buf) == -192719140) {
                break;
            }
        }

        for (byte k656 = 47; k656 < 58; k656 += 1) {
            buf[656] = k656;
            if (sha1_32(buf) == -869714213) {
                break;
            }
        }

        for (byte k657 = -58; k657 < -38; k657 += 1) {
            buf[657] = k657;
            if (sha1_32(buf) == -82865944) {
                break;
            }
        }

        for (byte k658 = 36; k658 < 55; k658 += 1) {
            buf[658] = k658;
            if (sha1_32(buf) == -1529150243) {
                break;
            }
        }

        for (byte k659 = 100; k659 < 117; k659 += 1) {
            buf[659] = k659;
            if (sha1_32(buf) == -866728802) {
                break;
            }
        }

        for (byte k660 = -70; k660 < -65; k660 += 1) {
            buf[660] = k660;
            if (sha1_32(buf) == -1765590744) {
                break;
            }
        }

        for (byte k661 = -97; k661 < -87; k661 += 1) {
            buf[661] = k661;
            if (sha1_32(buf) == 343062956) {
                break;
            }
        }

        for (byte k662 = -111; k662 < -89; k662 += 1) {
            buf[662] = k662;
            if (sha1_32(buf) == -1088689094) {
                break;
            }
        }

        for (byte k663 = -57; k663 < -50; k663 += 1) {
            buf[663] = k663;
            if (sha1_32(buf) == 572893758) {
                break;
            }
        }

        for (byte k664 = -85; k664 < -69; k664 += 1) {
            buf[664] = k664;
            if (sha1_32(buf) == 505620988) {
                break;
            }
        }

        // Int counter: 118 to 127, ten values.
        for (int k665 = 118; k665 < 128; k665 += 1) {
            buf[665] = (byte) k665;
            if (sha1_32(buf) == -768025344) {
                break;
            }
        }

        for (byte k666 = -65; k666 < -60; k666 += 1) {
            buf[666] = k666;
            if (sha1_32(buf) == 297579699) {
                break;
            }
        }

        for (byte k667 = -97; k667 < -82; k667 += 1) {
            buf[667] = k667;
            if (sha1_32(buf) == -1493650741) {
                break;
            }
        }

        for (byte k668 = -70; k668 < -58; k668 += 1) {
            buf[668] = k668;
            if (sha1_32(buf) == 1544580716) {
                break;
            }
        }

        for (byte k669 = -65; k669 < -46; k669 += 1) {
            buf[669] = k669;
            if (sha1_32(buf) == 168555075) {
                break;
            }
        }

        // Int counter: 114 to 127, fourteen values.
        for (int k670 = 114; k670 < 128; k670 += 1) {
            buf[670] = (byte) k670;
            if (sha1_32(buf) == 408293550) {
                break;
            }
        }

        for (byte k671 = 60; k671 < 74; k671 += 1) {
            buf[671] = k671;
            if (sha1_32(buf) == -9431090) {
                break;
            }
        }

        for (byte k672 = -41; k672 < -31; k672 += 1) {
            buf[672] = k672;
            if (sha1_32(buf) == -1425475582) {
                break;
            }
        }

        // Crosses zero: -23 to 2, twenty-six values.
        for (byte k673 = -23; k673 < 3; k673 += 1) {
            buf[673] = k673;
            if (sha1_32(buf) == 1912681284) {
                break;
            }
        }

        for (byte k674 = 41; k674 < 48; k674 += 1) {
            buf[674] = k674;
            if (sha1_32(buf) == -844386471) {
                break;
            }
        }

        // Tries -15 to -1, fifteen values.
        for (byte k675 = -15; k675 < 0; k675 += 1) {
            buf[675] = k675;
            if (sha1_32(buf) == -412321530) {
                break;
            }
        }

        for (byte k676 = 78; k676 < 105; k676 += 1) {
            buf[676] = k676;
            if (sha1_32(buf) == 144947812) {
                break;
            }
        }

        for (byte k677 = 80; k677 < 100; k677 += 1) {
            buf[677] = k677;
            if (sha1_32(buf) == 751233996) {
                break;
            }
        }

        for (byte k678 = -52; k678 < -38; k678 += 1) {
            buf[678] = k678;
            if (sha1_32(buf) == 140740034) {
                break;
            }
        }

        for (byte k679 = 72; k679 < 83; k679 += 1) {
            buf[679] = k679;
            if (sha1_32(buf) == 1358312029) {
                break;
            }
        }

        for (byte k680 = -49; k680 < -36; k680 += 1) {
            buf[680] = k680;
            if (sha1_32(buf) == 1494281663) {
                break;
            }
        }

        for (byte k681 = 59; k681 < 65; k681 += 1) {
            buf[681] = k681;
            if (sha1_32(buf) == 1948536179) {
                break;
            }
        }

        // From -128 to -108, twenty-one values.
        for (byte k682 = -128; k682 < -107; k682 += 1) {
            buf[682] = k682;
            if (sha1_32(buf) == -1944357231) {
                break;
            }
        }

        for (byte k683 = -42; k683 < -26; k683 += 1) {
            buf[683] = k683;
            if (sha1_32(buf) == -877639536) {
                break;
            }
        }

        for (byte k684 = -46; k684 < -28; k684 += 1) {
            buf[684] = k684;
            if (sha1_32(buf) == 1578479512) {
                break;
            }
        }

        for (byte k685 = 87; k685 < 105; k685 += 1) {
            buf[685] = k685;
            if (sha1_32(buf) == 1422050857) {
                break;
            }
        }

        for (byte k686 = 63; k686 < 86; k686 += 1) {
            buf[686] = k686;
            if (sha1_32(buf) == 1430289753) {
                break;
            }
        }

        for (byte k687 = 88; k687 < 111; k687 += 1) {
            buf[687] = k687;
            if (sha1_32(buf) == -587761482) {
                break;
            }
        }

        for (byte k688 = -4; k688 < 5; k688 += 1) {
            buf[688] = k688;
            if (sha1_32(buf) == -587761482) {
                break;
            }
        }

        for (byte k689 = 12; k689 < 28; k689 += 1) {
            buf[689] = k689;
            if (sha1_32(buf) == -920331569) {
                break;
            }
        }

        for (byte k690 = -51; k690 < -31; k690 += 1) {
            buf[690] = k690;
            if (sha1_32(buf) == -1661885870) {
                break;
            }
        }

        for (byte k691 = -84; k691 < -75; k691 += 1) {
            buf[691] = k691;
            if (sha1_32(buf) == -1297937143) {
                break;
            }
        }

        // Crosses zero: -10 to 4, fifteen values.
        for (byte k692 = -10; k692 < 5; k692 += 1) {
            buf[692] = k692;
            if (sha1_32(buf) == -1876397504) {
                break;
            }
        }

        // Crosses zero: -7 to 4, twelve values.
        for (byte k693 = -7; k693 < 5; k693 += 1) {
            buf[693] = k693;
            if (sha1_32(buf) == 992492557) {
                break;
            }
        }

        for (byte k694 = -36; k694 < -17; k694 += 1) {
            buf[694] = k694;
            if (sha1_32(buf) == -93754706) {
                break;
            }
        }

        for (byte k695 = -126; k695 < -120; k695 += 1) {
            buf[695] = k695;
            if (sha1_32(buf) == -1887553072) {
                break;
            }
        }

        for (byte k696 = 82; k696 < 100; k696 += 1) {
            buf[696] = k696;
            if (sha1_32(buf) == -167785795) {
                break;
            }
        }

        for (byte k697 = -90; k697 < -65; k697 += 1) {
            buf[697] = k697;
            if (sha1_32(buf) == 1616488992) {
                break;
            }
        }

        for (byte k698 = 69; k698 < 77; k698 += 1) {
            buf[698] = k698;
            if (sha1_32(buf) == 1181764210) {
                break;
            }
        }

        for (byte k699 = -81; k699 < -68; k699 += 1) {
            buf[699] = k699;
            if (sha1_32(buf) == -156525808) {
                break;
            }
        }

        for (byte k700 = 56; k700 < 66; k700 += 1) {
            buf[700] = k700;
            if (sha1_32(buf) == -1645540089) {
                break;
            }
        }

        for (byte k701 = -92; k701 < -82; k701 += 1) {
            buf[701] = k701;
            if (sha1_32(buf) == 529002837) {
                break;
            }
        }

        // Six candidates from the byte minimum, -128 to -123.
        for (byte k702 = -128; k702 < -122; k702 += 1) {
            buf[702] = k702;
            if (sha1_32(buf) == 255975660) {
                break;
            }
        }

        // Crosses zero: -4 to 6, eleven values.
        for (byte k703 = -4; k703 < 7; k703 += 1) {
            buf[703] = k703;
            if (sha1_32(buf) == -321097206) {
                break;
            }
        }

        for (byte k704 = -115; k704 < -90; k704 += 1) {
            buf[704] = k704;
            if (sha1_32(buf) == 2003417379) {
                break;
            }
        }

        for (byte k705 = -39; k705 < -21; k705 += 1) {
            buf[705] = k705;
            if (sha1_32(buf) == 787212245) {
                break;
            }
        }

        for (byte k706 = -116; k706 < -92; k706 += 1) {
            buf[706] = k706;
            if (sha1_32(buf) == -1082707784) {
                break;
            }
        }

        for (byte k707 = -40; k707 < -19; k707 += 1) {
            buf[707] = k707;
            if (sha1_32(buf) == -428885448) {
                break;
            }
        }

        // Crosses zero: -11 to 3, fifteen values.
        for (byte k708 = -11; k708 < 4; k708 += 1) {
            buf[708] = k708;
            if (sha1_32(buf) == 784691800) {
                break;
            }
        }

        for (byte k709 = -92; k709 < -76; k709 += 1) {
            buf[709] = k709;
            if (sha1_32(buf) == -1965715147) {
                break;
            }
        }

        for (byte k710 = 44; k710 < 60; k710 += 1) {
            buf[710] = k710;
            if (sha1_32(buf) == -1751227336) {
                break;
            }
        }

        for (byte k711 = 35; k711 < 55; k711 += 1) {
            buf[711] = k711;
            if (sha1_32(buf) == 755726515) {
                break;
            }
        }

        for (byte k712 = -97; k712 < -71; k712 += 1) {
            buf[712] = k712;
            if (sha1_32(buf) == -113277777) {
                break;
            }
        }

        for (byte k713 = -41; k713 < -36; k713 += 1) {
            buf[713] = k713;
            if (sha1_32(buf) == -1673160585) {
                break;
            }
        }

        for (byte k714 = -71; k714 < -62; k714 += 1) {
            buf[714] = k714;
            if (sha1_32(buf) == -786181002) {
                break;
            }
        }

        for (byte k715 = -42; k715 < -26; k715 += 1) {
            buf[715] = k715;
            if (sha1_32(buf) == -922571216) {
                break;
            }
        }

        // Int counter: 113 to 127, fifteen values.
        for (int k716 = 113; k716 < 128; k716 += 1) {
            buf[716] = (byte) k716;
            if (sha1_32(buf) == -450971802) {
                break;
            }
        }

        for (byte k717 = 57; k717 < 83; k717 += 1) {
            buf[717] = k717;
            if (sha1_32(buf) == 2034201323) {
                break;
            }
        }

        for (byte k718 = -103; k718 < -83; k718 += 1) {
            buf[718] = k718;
            if (sha1_32(buf) == 1613990665) {
                break;
            }
        }

        // Seven candidates from the byte minimum, -128 to -122.
        for (byte k719 = -128; k719 < -121; k719 += 1) {
            buf[719] = k719;
            if (sha1_32(buf) == -1918897370) {
                break;
            }
        }

        for (byte k720 = 40; k720 < 51; k720 += 1) {
            buf[720] = k720;
            if (sha1_32(buf) == -1883868046) {
                break;
            }
        }

        for (byte k721 = 32; k721 < 43; k721 += 1) {
            buf[721] = k721;
            if (sha1_32(buf) == -1567112720) {
                break;
            }
        }

        // From -128 to -112, seventeen values.
        for (byte k722 = -128; k722 < -111; k722 += 1) {
            buf[722] = k722;
            if (sha1_32(buf) == -844332121) {
                break;
            }
        }

        for (byte k723 = 77; k723 < 99; k723 += 1) {
            buf[723] = k723;
            if (sha1_32(buf) == -1419413958) {
                break;
            }
        }

        for (byte k724 = 93; k724 < 116; k724 += 1) {
            buf[724] = k724;
            if (sha1_32(buf) == 273859312) {
                break;
            }
        }

        // Crosses zero: -14 to 9, twenty-four values.
        for (byte k725 = -14; k725 < 10; k725 += 1) {
            buf[725] = k725;
            if (sha1_32(buf) == -583222606) {
                break;
            }
        }

        // Four candidates, 26 to 29.
        for (byte k726 = 26; k726 < 30; k726 += 1) {
            buf[726] = k726;
            if (sha1_32(buf) == 231354278) {
                break;
            }
        }

        for (byte k727 = 2; k727 < 9; k727 += 1) {
            buf[727] = k727;
            if (sha1_32(buf) == 1614849488) {
                break;
            }
        }

        for (byte k728 = 95; k728 < 108; k728 += 1) {
            buf[728] = k728;
            if (sha1_32(buf) == -969998580) {
                break;
            }
        }

        for (byte k729 = -38; k729 < -27; k729 += 1) {
            buf[729] = k729;
            if (sha1_32(buf) == -2000124281) {
                break;
            }
        }

        for (byte k730 = -108; k730 < -87; k730 += 1) {
            buf[730] = k730;
            if (sha1_32(buf) == -1356857709) {
                break;
            }
        }

        for (byte k731 = 63; k731 < 82; k731 += 1) {
            buf[731] = k731;
            if (sha1_32(buf) == -1285337307) {
                break;
            }
        }

        for (byte k732 = -109; k732 < -92; k732 += 1) {
            buf[732] = k732;
            if (sha1_32(buf) == -517987453) {
                break;
            }
        }

        for (byte k733 = -124; k733 < -107; k733 += 1) {
            buf[733] = k733;
            if (sha1_32(buf) == -1988675189) {
                break;
            }
        }

        for (byte k734 = -23; k734 < -4; k734 += 1) {
            buf[734] = k734;
            if (sha1_32(buf) == 1758630772) {
                break;
            }
        }

        // Crosses zero: -10 to 3, fourteen values.
        for (byte k735 = -10; k735 < 4; k735 += 1) {
            buf[735] = k735;
            if (sha1_32(buf) == 1000724910) {
                break;
            }
        }

        // A single candidate, -77: the slot is always -77, and the comparison only decides whether
        // the loop exits by break or by the bound.
        for (byte k736 = -77; k736 < -76; k736 += 1) {
            buf[736] = k736;
            if (sha1_32(buf) == -1531598110) {
                break;
            }
        }

        for (byte k737 = 45; k737 < 62; k737 += 1) {
            buf[737] = k737;
            if (sha1_32(buf) == -48793139) {
                break;
            }
        }

        for (byte k738 = 26; k738 < 41; k738 += 1) {
            buf[738] = k738;
            if (sha1_32(buf) == 729889836) {
                break;
            }
        }

        for (byte k739 = 34; k739 < 55; k739 += 1) {
            buf[739] = k739;
            if (sha1_32(buf) == -1874597692) {
                break;
            }
        }

        for (byte k740 = 15; k740 < 27; k740 += 1) {
            buf[740] = k740;
            if (sha1_32(buf) == -1135846524) {
                break;
            }
        }

        for (byte k741 = -108; k741 < -92; k741 += 1) {
            buf[741] = k741;
            if (sha1_32(buf) == 293067340) {
                break;
            }
        }

        for (byte k742 = -72; k742 < -61; k742 += 1) {
            buf[742] = k742;
            if (sha1_32(buf) == 1250687801) {
                break;
            }
        }

        // Starts at -1, so the first two tries are -1 and then 0; twenty values in all, up to 18.
        for (byte k743 = -1; k743 < 19; k743 += 1) {
            buf[743] = k743;
            if (sha1_32(buf) == 1162799613) {
                break;
            }
        }

        for (byte k744 = 42; k744 < 65; k744 += 1) {
            buf[744] = k744;
            if (sha1_32(buf) == -1570775871) {
                break;
            }
        }

        for (byte k745 = 16; k745 < 41; k745 += 1) {
            buf[745] = k745;
            if (sha1_32(buf) == -2088406223) {
                break;
            }
        }

        for (byte k746 = -115; k746 < -99; k746 += 1) {
            buf[746] = k746;
            if (sha1_32(buf) == -1618844909) {
                break;
            }
        }

        for (byte k747 = -55; k747 < -43; k747 += 1) {
            buf[747] = k747;
            if (sha1_32(buf) == -1898300898) {
                break;
            }
        }

        for (byte k748 = 11; k748 < 21; k748 += 1) {
            buf[748] = k748;
            if (sha1_32(buf) == 2059118866) {
                break;
            }
        }

        for (byte k749 = -113; k749 < -99; k749 += 1) {
            buf[749] = k749;
            if (sha1_32(buf) == 1976352812) {
                break;
            }
        }

        for (byte k750 = 88; k750 < 104; k750 += 1) {
            buf[750] = k750;
            if (sha1_32(buf) == 533671798) {
                break;
            }
        }

        for (byte k751 = -101; k751 < -92; k751 += 1) {
            buf[751] = k751;
            if (sha1_32(buf) == -1275298078) {
                break;
            }
        }

        for (byte k752 = 48; k752 < 79; k752 += 1) {
            buf[752] = k752;
            if (sha1_32(buf) == -1657012178) {
                break;
            }
        }

        for (byte k753 = -126; k753 < -111; k753 += 1) {
            buf[753] = k753;
            if (sha1_32(buf) == 1530195759) {
                break;
            }
        }

        for (byte k754 = 107; k754 < 125; k754 += 1) {
            buf[754] = k754;
            if (sha1_32(buf) == 55263379) {
                break;
            }
        }

        // Int counter over six values, 122 to 127.
        for (int k755 = 122; k755 < 128; k755 += 1) {
            buf[755] = (byte) k755;
            if (sha1_32(buf) == 420577935) {
                break;
            }
        }

        for (byte k756 = -32; k756 < -13; k756 += 1) {
            buf[756] = k756;
            if (sha1_32(buf) == -529191856) {
                break;
            }
        }

        for (byte k757 = 36; k757 < 51; k757 += 1) {
            buf[757] = k757;
            if (sha1_32(buf) == 835754393) {
                break;
            }
        }

        for (byte k758 = -121; k758 < -99; k758 += 1) {
            buf[758] = k758;
            if (sha1_32(buf) == 766054682) {
                break;
            }
        }

        for (byte k759 = 43; k759 < 58; k759 += 1) {
            buf[759] = k759;
            if (sha1_32(buf) == 1630784506) {
                break;
            }
        }

        for (byte k760 = -53; k760 < -31; k760 += 1) {
            buf[760] = k760;
            if (sha1_32(buf) == 1971659767) {
                break;
            }
        }

        for (byte k761 = -63; k761 < -44; k761 += 1) {
            buf[761] = k761;
            if (sha1_32(buf) == -908684488) {
                break;
            }
        }

        for (byte k762 = -18; k762 < -7; k762 += 1) {
            buf[762] = k762;
            if (sha1_32(buf) == 654455701) {
                break;
            }
        }

        for (byte k763 = 68; k763 < 95; k763 += 1) {
            buf[763] = k763;
            if (sha1_32(buf) == -1743500156) {
                break;
            }
        }

        for (byte k764 = 63; k764 < 74; k764 += 1) {
            buf[764] = k764;
            if (sha1_32(buf) == -709777988) {
                break;
            }
        }

        for (byte k765 = -39; k765 < -21; k765 += 1) {
            buf[765] = k765;
            if (sha1_32(buf) == 822935297) {
                break;
            }
        }

        for (byte k766 = -103; k766 < -94; k766 += 1) {
            buf[766] = k766;
            if (sha1_32(buf) == 1439566866) {
                break;
            }
        }

        // Two candidates, 72 and 73.
        for (byte k767 = 72; k767 < 74; k767 += 1) {
            buf[767] = k767;
            if (sha1_32(buf) == -659385769) {
                break;
            }
        }

        for (byte k768 = -87; k768 < -64; k768 += 1) {
            buf[768] = k768;
            if (sha1_32(buf) == 1872257770) {
                break;
            }
        }

        // Crosses zero: -7 to 23, thirty-one values, one of the widest searches.
        for (byte k769 = -7; k769 < 24; k769 += 1) {
            buf[769] = k769;
            if (sha1_32(buf) == 422224469) {
                break;
            }
        }

        for (byte k770 = -76; k770 < -65; k770 += 1) {
            buf[770] = k770;
            if (sha1_32(buf) == -1466701384) {
                break;
            }
        }

        for (byte k771 = -52; k771 < -43; k771 += 1) {
            buf[771] = k771;
            if (sha1_32(buf) == 1612187508) {
                break;
            }
        }

        for (byte k772 = 44; k772 < 64; k772 += 1) {
            buf[772] = k772;
            if (sha1_32(buf) == -752668307) {
                break;
            }
        }

        // Two candidates, 69 and 70.
        for (byte k773 = 69; k773 < 71; k773 += 1) {
            buf[773] = k773;
            if (sha1_32(buf) == -842586468) {
                break;
            }
        }

        for (byte k774 = 89; k774 < 110; k774 += 1) {
            buf[774] = k774;
            if (sha1_32(buf) == 179626409) {
                break;
            }
        }

        for (byte k775 = 36; k775 < 47; k775 += 1) {
            buf[775] = k775;
            if (sha1_32(buf) == 1648794323) {
                break;
            }
        }

        for (byte k776 = -39; k776 < -9; k776 += 1) {
            buf[776] = k776;
            if (sha1_32(buf) == -999947578) {
                break;
            }
        }

        // Starts at 0 again, so the first try repeats the hash left by slot 776; seventeen
        // candidates, 0 to 16.
        for (byte k777 = 0; k777 < 17; k777 += 1) {
            buf[777] = k777;
            if (sha1_32(buf) == -301587604) {
                break;
            }
        }

        for (byte k778 = -83; k778 < -68; k778 += 1) {
            buf[778] = k778;
            if (sha1_32(buf) == -581102017) {
                break;
            }
        }

        // Crosses zero: -11 to 6, eighteen values.
        for (byte k779 = -11; k779 < 7; k779 += 1) {
            buf[779] = k779;
            if (sha1_32(buf) == 310195577) {
                break;
            }
        }

        for (byte k780 = -48; k780 < -29; k780 += 1) {
            buf[780] = k780;
            if (sha1_32(buf) == 1099229020) {
                break;
            }
        }

        for (byte k781 = -57; k781 < -43; k781 += 1) {
            buf[781] = k781;
            if (sha1_32(buf) == -1508945302) {
                break;
            }
        }

        for (byte k782 = 115; k782 < 124; k782 += 1) {
            buf[782] = k782;
            if (sha1_32(buf) == -1856333856) {
                break;
            }
        }

        for (byte k783 = 78; k783 < 91; k783 += 1) {
            buf[783] = k783;
            if (sha1_32(buf) == -332466316) {
                break;
            }
        }

        // Crosses zero: -10 to 15, twenty-six values.
        for (byte k784 = -10; k784 < 16; k784 += 1) {
            buf[784] = k784;
            if (sha1_32(buf) == -1956052275) {
                break;
            }
        }

        for (byte k785 = -40; k785 < -29; k785 += 1) {
            buf[785] = k785;
            if (sha1_32(buf) == 1580903928) {
                break;
            }
        }

        for (byte k786 = -61; k786 < -46; k786 += 1) {
            buf[786] = k786;
            if (sha1_32(buf) == -1233835103) {
                break;
            }
        }

        // Crosses zero: -5 to 10, sixteen values.
        for (byte k787 = -5; k787 < 11; k787 += 1) {
            buf[787] = k787;
            if (sha1_32(buf) == -1025884913) {
                break;
            }
        }

        for (byte k788 = 26; k788 < 42; k788 += 1) {
            buf[788] = k788;
            if (sha1_32(buf) == -1418640428) {
                break;
            }
        }

        // Int counter over six values, 122 to 127.
        for (int k789 = 122; k789 < 128; k789 += 1) {
            buf[789] = (byte) k789;
            if (sha1_32(buf) == 758682642) {
                break;
            }
        }

        for (byte k790 = 69; k790 < 86; k790 += 1) {
            buf[790] = k790;
            if (sha1_32(buf) == -1023544742) {
                break;
            }
        }

        // A single candidate, 104, written unconditionally.
        for (byte k791 = 104; k791 < 105; k791 += 1) {
            buf[791] = k791;
            if (sha1_32(buf) == 103326150) {
                break;
            }
        }

        for (byte k792 = 79; k792 < 105; k792 += 1) {
            buf[792] = k792;
            if (sha1_32(buf) == -1408783350) {
                break;
            }
        }

        for (byte k793 = 39; k793 < 56; k793 += 1) {
            buf[793] = k793;
            if (sha1_32(buf) == 1285576989) {
                break;
            }
        }

        for (byte k794 = -123; k794 < -118; k794 += 1) {
            buf[794] = k794;
            if (sha1_32(buf) == -69996139) {
                break;
            }
        }

        for (byte k795 = -20; k795 < -1; k795 += 1) {
            buf[795] = k795;
            if (sha1_32(buf) == -298706176) {
                break;
            }
        }

        for (byte k796 = -103; k796 < -87; k796 += 1) {
            buf[796] = k796;
            if (sha1_32(buf) == 1692836823) {
                break;
            }
        }

        for (byte k797 = 94; k797 < 112; k797 += 1) {
            buf[797] = k797;
            if (sha1_32(buf) == -252582911) {
                break;
            }
        }

        for (byte k798 = 65; k798 < 78; k798 += 1) {
            buf[798] = k798;
            if (sha1_32(buf) == 7211355) {
                break;
            }
        }

        for (byte k799 = -108; k799 < -100; k799 += 1) {
            buf[799] = k799;
            if (sha1_32(buf) == -1467921865) {
                break;
            }
        }

        // From -128 to -111, eighteen values.
        for (byte k800 = -128; k800 < -110; k800 += 1) {
            buf[800] = k800;
            if (sha1_32(buf) == -766901973) {
                break;
            }
        }

        for (byte k801 = -34; k801 < -8; k801 += 1) {
            buf[801] = k801;
            if (sha1_32(buf) == -1598776675) {
                break;
            }
        }

        for (byte k802 = -46; k802 < -29; k802 += 1) {
            buf[802] = k802;
            if (sha1_32(buf) == 196979801) {
                break;
            }
        }

        for (byte k803 = 84; k803 < 105; k803 += 1) {
            buf[803] = k803;
            if (sha1_32(buf) == 1400984202) {
                break;
            }
        }

        for (byte k804 = 41; k804 < 52; k804 += 1) {
            buf[804] = k804;
            if (sha1_32(buf) == 1809985102) {
                break;
            }
        }

        for (byte k805 = 47; k805 < 62; k805 += 1) {
            buf[805] = k805;
            if (sha1_32(buf) == 457918138) {
                break;
            }
        }

        for (byte k806 = 40; k806 < 62; k806 += 1) {
            buf[806] = k806;
            if (sha1_32(buf) == -2144647367) {
                break;
            }
        }

        for (byte k807 = -34; k807 < -17; k807 += 1) {
            buf[807] = k807;
            if (sha1_32(buf) == 1979537278) {
                break;
            }
        }

        for (byte k808 = -54; k808 < -33; k808 += 1) {
            buf[808] = k808;
            if (sha1_32(buf) == -1115533543) {
                break;
            }
        }

        for (byte k809 = -40; k809 < -30; k809 += 1) {
            buf[809] = k809;
            if (sha1_32(buf) == 1387828094) {
                break;
            }
        }

        for (byte k810 = -119; k810 < -96; k810 += 1) {
            buf[810] = k810;
            if (sha1_32(buf) == -1389642985) {
                break;
            }
        }

        for (byte k811 = -58; k811 < -37; k811 += 1) {
            buf[811] = k811;
            if (sha1_32(buf) == 1780764119) {
                break;
            }
        }

        for (byte k812 = 90; k812 < 109; k812 += 1) {
            buf[812] = k812;
            if (sha1_32(buf) == -1469373408) {
                break;
            }
        }

        for (byte k813 = 37; k813 < 55; k813 += 1) {
            buf[813] = k813;
            if (sha1_32(buf) == -2034959727) {
                break;
            }
        }

        for (byte k814 = 64; k814 < 71; k814 += 1) {
            buf[814] = k814;
            if (sha1_32(buf) == 1919193261) {
                break;
            }
        }

        for (byte k815 = 18; k815 < 28; k815 += 1) {
            buf[815] = k815;
            if (sha1_32(buf) == 583691488) {
                break;
            }
        }

        for (byte k816 = 31; k816 < 41; k816 += 1) {
            buf[816] = k816;
            if (sha1_32(buf) == -475516315) {
                break;
            }
        }

        for (byte k817 = -61; k817 < -49; k817 += 1) {
            buf[817] = k817;
            if (sha1_32(buf) == -1095889563) {
                break;
            }
        }

        for (byte k818 = 71; k818 < 85; k818 += 1) {
            buf[818] = k818;
            if (sha1_32(buf) == -2082518621) {
                break;
            }
        }

        for (byte k819 = 63; k819 < 70; k819 += 1) {
            buf[819] = k819;
            if (sha1_32(buf) == -791760156) {
                break;
            }
        }

        for (byte k820 = 45; k820 < 65; k820 += 1) {
            buf[820] = k820;
            if (sha1_32(buf) == 1546286677) {
                break;
            }
        }

        for (byte k821 = -87; k821 < -79; k821 += 1) {
            buf[821] = k821;
            if (sha1_32(buf) == -24531720) {
                break;
            }
        }

        for (byte k822 = -117; k822 < -110; k822 += 1) {
            buf[822] = k822;
            if (sha1_32(buf) == -379847308) {
                break;
            }
        }

        for (byte k823 = 31; k823 < 51; k823 += 1) {
            buf[823] = k823;
            if (sha1_32(buf) == -2044658216) {
                break;
            }
        }

        for (byte k824 = 45; k824 < 74; k824 += 1) {
            buf[824] = k824;
            if (sha1_32(buf) == -499650107) {
                break;
            }
        }

        for (byte k825 = -64; k825 < -52; k825 += 1) {
            buf[825] = k825;
            if (sha1_32(buf) == -2077677115) {
                break;
            }
        }

        for (byte k826 = -112; k826 < -96; k826 += 1) {
            buf[826] = k826;
            if (sha1_32(buf) == 8312380) {
                break;
            }
        }

        for (byte k827 = -89; k827 < -71; k827 += 1) {
            buf[827] = k827;
            if (sha1_32(buf) == -1594640013) {
                break;
            }
        }

        for (byte k828 = -122; k828 < -94; k828 += 1) {
            buf[828] = k828;
            if (sha1_32(buf) == 1067134610) {
                break;
            }
        }

        for (byte k829 = 95; k829 < 105; k829 += 1) {
            buf[829] = k829;
            if (sha1_32(buf) == -1565626652) {
                break;
            }
        }

        for (byte k830 = 59; k830 < 74; k830 += 1) {
            buf[830] = k830;
            if (sha1_32(buf) == 311623143) {
                break;
            }
        }

        // From -128 to -106, twenty-three values.
        for (byte k831 = -128; k831 < -105; k831 += 1) {
            buf[831] = k831;
            if (sha1_32(buf) == -464417562) {
                break;
            }
        }

        // Three candidates, -14 to -12.
        for (byte k832 = -14; k832 < -11; k832 += 1) {
            buf[832] = k832;
            if (sha1_32(buf) == 472146744) {
                break;
            }
        }

        for (byte k833 = -106; k833 < -82; k833 += 1) {
            buf[833] = k833;
            if (sha1_32(buf) == -1775494842) {
                break;
            }
        }

        for (byte k834 = 112; k834 < 123; k834 += 1) {
            buf[834] = k834;
            if (sha1_32(buf) == -1999274584) {
                break;
            }
        }

        for (byte k835 = 91; k835 < 110; k835 += 1) {
            buf[835] = k835;
            if (sha1_32(buf) == -1679512142) {
                break;
            }
        }

        for (byte k836 = -9; k836 < -3; k836 += 1) {
            buf[836] = k836;
            if (sha1_32(buf) == -661221583) {
                break;
            }
        }

        for (byte k837 = -69; k837 < -47; k837 += 1) {
            buf[837] = k837;
            if (sha1_32(buf) == 1167694220) {
                break;
            }
        }

        // Int counter: 111 to 127, seventeen values.
        for (int k838 = 111; k838 < 128; k838 += 1) {
            buf[838] = (byte) k838;
            if (sha1_32(buf) == 1724008275) {
                break;
            }
        }

        for (byte k839 = 48; k839 < 65; k839 += 1) {
            buf[839] = k839;
            if (sha1_32(buf) == -1421749707) {
                break;
            }
        }

        for (byte k840 = 53; k840 < 66; k840 += 1) {
            buf[840] = k840;
            if (sha1_32(buf) == 628987020) {
                break;
            }
        }

        // From -128 to -114, fifteen values.
        for (byte k841 = -128; k841 < -113; k841 += 1) {
            buf[841] = k841;
            if (sha1_32(buf) == 1227979096) {
                break;
            }
        }

        for (byte k842 = 52; k842 < 60; k842 += 1) {
            buf[842] = k842;
            if (sha1_32(buf) == -1114222676) {
                break;
            }
        }

        for (byte k843 = 73; k843 < 88; k843 += 1) {
            buf[843] = k843;
            if (sha1_32(buf) == 1516031331) {
                break;
            }
        }

        for (byte k844 = -63; k844 < -53; k844 += 1) {
            buf[844] = k844;
            if (sha1_32(buf) == -1679861296) {
                break;
            }
        }

        for (byte k845 = 13; k845 < 32; k845 += 1) {
            buf[845] = k845;
            if (sha1_32(buf) == -2122782926) {
                break;
            }
        }

        // Four candidates, 5 to 8.
        for (byte k846 = 5; k846 < 9; k846 += 1) {
            buf[846] = k846;
            if (sha1_32(buf) == -1848037551) {
                break;
            }
        }

        for (byte k847 = -107; k847 < -86; k847 += 1) {
            buf[847] = k847;
            if (sha1_32(buf) == 1239522185) {
                break;
            }
        }

        // Crosses zero: -2 to 22, twenty-five values.
        for (byte k848 = -2; k848 < 23; k848 += 1) {
            buf[848] = k848;
            if (sha1_32(buf) == -1142109473) {
                break;
            }
        }

        for (byte k849 = 52; k849 < 83; k849 += 1) {
            buf[849] = k849;
            if (sha1_32(buf) == 980230728) {
                break;
            }
        }

        for (byte k850 = -118; k850 < -105; k850 += 1) {
            buf[850] = k850;
            if (sha1_32(buf) == -1157015570) {
                break;
            }
        }

        for (byte k851 = -109; k851 < -85; k851 += 1) {
            buf[851] = k851;
            if (sha1_32(buf) == 532914255) {
                break;
            }
        }

        for (byte k852 = 107; k852 < 126; k852 += 1) {
            buf[852] = k852;
            if (sha1_32(buf) == -1475536986) {
                break;
            }
        }

        for (byte k853 = 9; k853 < 35; k853 += 1) {
            buf[853] = k853;
            if (sha1_32(buf) == -992759592) {
                break;
            }
        }

        // Crosses zero: -5 to 15, twenty-one values.
        for (byte k854 = -5; k854 < 16; k854 += 1) {
            buf[854] = k854;
            if (sha1_32(buf) == 1264729370) {
                break;
            }
        }

        for (byte k855 = 100; k855 < 105; k855 += 1) {
            buf[855] = k855;
            if (sha1_32(buf) == -713895174) {
                break;
            }
        }

        for (byte k856 = 92; k856 < 114; k856 += 1) {
            buf[856] = k856;
            if (sha1_32(buf) == 980266385) {
                break;
            }
        }

        for (byte k857 = -81; k857 < -65; k857 += 1) {
            buf[857] = k857;
            if (sha1_32(buf) == -1754739900) {
                break;
            }
        }

        // One candidate, 127, in an int counter: a byte counter here would go from 127 to -128 and
        // keep looping, while the int stops at 128 after this single pass.
        for (int k858 = 127; k858 < 128; k858 += 1) {
            buf[858] = (byte) k858;
            if (sha1_32(buf) == 912295523) {
                break;
            }
        }

        for (byte k859 = 22; k859 < 28; k859 += 1) {
            buf[859] = k859;
            if (sha1_32(buf) == 13184044) {
                break;
            }
        }

        for (byte k860 = -64; k860 < -38; k860 += 1) {
            buf[860] = k860;
            if (sha1_32(buf) == 2083650104) {
                break;
            }
        }

        for (byte k861 = 77; k861 < 92; k861 += 1) {
            buf[861] = k861;
            if (sha1_32(buf) == 224688746) {
                break;
            }
        }

        for (byte k862 = -53; k862 < -42; k862 += 1) {
            buf[862] = k862;
            if (sha1_32(buf) == -1539562418) {
                break;
            }
        }

        for (byte k863 = 37; k863 < 66; k863 += 1) {
            buf[863] = k863;
            if (sha1_32(buf) == -49201856) {
                break;
            }
        }

        // From -128 to -119, ten values.
        for (byte k864 = -128; k864 < -118; k864 += 1) {
            buf[864] = k864;
            if (sha1_32(buf) == 526774714) {
                break;
            }
        }

        for (byte k865 = 101; k865 < 118; k865 += 1) {
            buf[865] = k865;
            if (sha1_32(buf) == 1842496651) {
                break;
            }
        }

        for (byte k866 = -41; k866 < -28; k866 += 1) {
            buf[866] = k866;
            if (sha1_32(buf) == 30241289) {
                break;
            }
        }

        for (byte k867 = -103; k867 < -90; k867 += 1) {
            buf[867] = k867;
            if (sha1_32(buf) == 49330974) {
                break;
            }
        }

        for (byte k868 = 12; k868 < 38; k868 += 1) {
            buf[868] = k868;
            if (sha1_32(buf) == 116013685) {
                break;
            }
        }

        // Int counter: 111 to 127, seventeen values.
        for (int k869 = 111; k869 < 128; k869 += 1) {
            buf[869] = (byte) k869;
            if (sha1_32(buf) == 738137278) {
                break;
            }
        }

        for (byte k870 = -89; k870 < -83; k870 += 1) {
            buf[870] = k870;
            if (sha1_32(buf) == 165567127) {
                break;
            }
        }

        for (byte k871 = -46; k871 < -36; k871 += 1) {
            buf[871] = k871;
            if (sha1_32(buf) == 932572505) {
                break;
            }
        }

        // Int counter: 109 to 127, nineteen values.
        for (int k872 = 109; k872 < 128; k872 += 1) {
            buf[872] = (byte) k872;
            if (sha1_32(buf) == 133047815) {
                break;
            }
        }

        for (byte k873 = 81; k873 < 87; k873 += 1) {
            buf[873] = k873;
            if (sha1_32(buf) == -1950366138) {
                break;
            }
        }

        for (byte k874 = -22; k874 < -14; k874 += 1) {
            buf[874] = k874;
            if (sha1_32(buf) == -1871347178) {
                break;
            }
        }

        for (byte k875 = 111; k875 < 123; k875 += 1) {
            buf[875] = k875;
            if (sha1_32(buf) == -825544947) {
                break;
            }
        }

        for (byte k876 = -43; k876 < -31; k876 += 1) {
            buf[876] = k876;
            if (sha1_32(buf) == -173318494) {
                break;
            }
        }

        for (byte k877 = 105; k877 < 114; k877 += 1) {
            buf[877] = k877;
            if (sha1_32(buf) == 1614928450) {
                break;
            }
        }

        for (byte k878 = 10; k878 < 33; k878 += 1) {
            buf[878] = k878;
            if (sha1_32(buf) == 453199949) {
                break;
            }
        }

        for (byte k879 = 68; k879 < 88; k879 += 1) {
            buf[879] = k879;
            if (sha1_32(buf) == -104965262) {
                break;
            }
        }

        for (byte k880 = 23; k880 < 31; k880 += 1) {
            buf[880] = k880;
            if (sha1_32(buf) == 287166456) {
                break;
            }
        }

        for (byte k881 = -100; k881 < -89; k881 += 1) {
            buf[881] = k881;
            if (sha1_32(buf) == 1049832881) {
                break;
            }
        }

        for (byte k882 = -88; k882 < -65; k882 += 1) {
            buf[882] = k882;
            if (sha1_32(buf) == 1796307791) {
                break;
            }
        }

        for (byte k883 = 68; k883 < 74; k883 += 1) {
            buf[883] = k883;
            if (sha1_32(buf) == 705516483) {
                break;
            }
        }

        // Three candidates, 78 to 80.
        for (byte k884 = 78; k884 < 81; k884 += 1) {
            buf[884] = k884;
            if (sha1_32(buf) == -343513062) {
                break;
            }
        }

        for (byte k885 = -76; k885 < -65; k885 += 1) {
            buf[885] = k885;
            if (sha1_32(buf) == -1750458423) {
                break;
            }
        }

        for (byte k886 = 55; k886 < 61; k886 += 1) {
            buf[886] = k886;
            if (sha1_32(buf) == 1122620389) {
                break;
            }
        }

        for (byte k887 = -57; k887 < -50; k887 += 1) {
            buf[887] = k887;
            if (sha1_32(buf) == -633066918) {
                break;
            }
        }

        for (byte k888 = -105; k888 < -89; k888 += 1) {
            buf[888] = k888;
            if (sha1_32(buf) == 1925885150) {
                break;
            }
        }

        for (byte k889 = 25; k889 < 47; k889 += 1) {
            buf[889] = k889;
            if (sha1_32(buf) == -1767994641) {
                break;
            }
        }

        for (byte k890 = -1; k890 < 5; k890 += 1) {
            buf[890] = k890;
            if (sha1_32(buf) == -1767994641) {
                break;
            }
        }

        for (byte k891 = 70; k891 < 91; k891 += 1) {
            buf[891] = k891;
            if (sha1_32(buf) == 180851088) {
                break;
            }
        }

        for (byte k892 = 58; k892 < 66; k892 += 1) {
            buf[892] = k892;
            if (sha1_32(buf) == 1232233740) {
                break;
            }
        }

        for (byte k893 = 98; k893 < 106; k893 += 1) {
            buf[893] = k893;
            if (sha1_32(buf) == -592680831) {
                break;
            }
        }

        for (byte k894 = -84; k894 < -66; k894 += 1) {
            buf[894] = k894;
            if (sha1_32(buf) == 1634578999) {
                break;
            }
        }

        for (byte k895 = -68; k895 < -40; k895 += 1) {
            buf[895] = k895;
            if (sha1_32(buf) == 1867280003) {
                break;
            }
        }

        for (byte k896 = -102; k896 < -83; k896 += 1) {
            buf[896] = k896;
            if (sha1_32(buf) == -924895058) {
                break;
            }
        }

        for (byte k897 = -56; k897 < -46; k897 += 1) {
            buf[897] = k897;
            if (sha1_32(buf) == 291291707) {
                break;
            }
        }

        for (byte k898 = -81; k898 < -62; k898 += 1) {
            buf[898] = k898;
            if (sha1_32(buf) == -2015204485) {
                break;
            }
        }

        for (byte k899 = -83; k899 < -79; k899 += 1) {
            buf[899] = k899;
            if (sha1_32(buf) == -1262835430) {
                break;
            }
        }

        for (byte k900 = -22; k900 < -10; k900 += 1) {
            buf[900] = k900;
            if (sha1_32(buf) == 1902485308) {
                break;
            }
        }

        // Tries -14 to 0, fifteen values, ending on the slot's initial 0.
        for (byte k901 = -14; k901 < 1; k901 += 1) {
            buf[901] = k901;
            if (sha1_32(buf) == 880506225) {
                break;
            }
        }

        // From -128 to -116, thirteen values.
        for (byte k902 = -128; k902 < -115; k902 += 1) {
            buf[902] = k902;
            if (sha1_32(buf) == -1749857479) {
                break;
            }
        }

        for (byte k903 = -107; k903 < -87; k903 += 1) {
            buf[903] = k903;
            if (sha1_32(buf) == 487063465) {
                break;
            }
        }

        for (byte k904 = 34; k904 < 52; k904 += 1) {
            buf[904] = k904;
            if (sha1_32(buf) == -1326887523) {
                break;
            }
        }

        for (byte k905 = -75; k905 < -56; k905 += 1) {
            buf[905] = k905;
            if (sha1_32(buf) == 1652457117) {
                break;
            }
        }

        for (byte k906 = 39; k906 < 61; k906 += 1) {
            buf[906] = k906;
            if (sha1_32(buf) == 794449807) {
                break;
            }
        }

        for (byte k907 = 13; k907 < 30; k907 += 1) {
            buf[907] = k907;
            if (sha1_32(buf) == -1646806912) {
                break;
            }
        }

        for (byte k908 = -59; k908 < -36; k908 += 1) {
            buf[908] = k908;
            if (sha1_32(buf) == -1646855126) {
                break;
            }
        }

        for (byte k909 = -70; k909 < -50; k909 += 1) {
            buf[909] = k909;
            if (sha1_32(buf) == 972819497) {
                break;
            }
        }

        for (byte k910 = -77; k910 < -57; k910 += 1) {
            buf[910] = k910;
            if (sha1_32(buf) == 1336917867) {
                break;
            }
        }

        for (byte k911 = -40; k911 < -15; k911 += 1) {
            buf[911] = k911;
            if (sha1_32(buf) == -1109951536) {
                break;
            }
        }

        for (byte k912 = -115; k912 < -97; k912 += 1) {
            buf[912] = k912;
            if (sha1_32(buf) == -1237279642) {
                break;
            }
        }

        // Crosses zero: -16 to 3, twenty values.
        for (byte k913 = -16; k913 < 4; k913 += 1) {
            buf[913] = k913;
            if (sha1_32(buf) == 1301997462) {
                break;
            }
        }

        // Int counter: 110 to 127, eighteen values.
        for (int k914 = 110; k914 < 128; k914 += 1) {
            buf[914] = (byte) k914;
            if (sha1_32(buf) == -2078322567) {
                break;
            }
        }

        for (byte k915 = -16; k915 < -4; k915 += 1) {
            buf[915] = k915;
            if (sha1_32(buf) == -120482176) {
                break;
            }
        }

        for (byte k916 = -109; k916 < -89; k916 += 1) {
            buf[916] = k916;
            if (sha1_32(buf) == 1958249035) {
                break;
            }
        }

        for (byte k917 = 34; k917 < 47; k917 += 1) {
            buf[917] = k917;
            if (sha1_32(buf) == -808372638) {
                break;
            }
        }

        for (byte k918 = 106; k918 < 120; k918 += 1) {
            buf[918] = k918;
            if (sha1_32(buf) == -1690939417) {
                break;
            }
        }

        for (byte k919 = -39; k919 < -30; k919 += 1) {
            buf[919] = k919;
            if (sha1_32(buf) == -1123513293) {
                break;
            }
        }

        for (byte k920 = -71; k920 < -47; k920 += 1) {
            buf[920] = k920;
            if (sha1_32(buf) == 1772163757) {
                break;
            }
        }

        for (byte k921 = 3; k921 < 23; k921 += 1) {
            buf[921] = k921;
            if (sha1_32(buf) == 921818753) {
                break;
            }
        }

        for (byte k922 = 37; k922 < 60; k922 += 1) {
            buf[922] = k922;
            if (sha1_32(buf) == 550846838) {
                break;
            }
        }

        for (byte k923 = -40; k923 < -19; k923 += 1) {
            buf[923] = k923;
            if (sha1_32(buf) == -297593244) {
                break;
            }
        }

        for (byte k924 = -24; k924 < -8; k924 += 1) {
            buf[924] = k924;
            if (sha1_32(buf) == -1013247426) {
                break;
            }
        }

        // A single candidate, -126, so buf[925] is -126 whatever the hash gives.
        for (byte k925 = -126; k925 < -125; k925 += 1) {
            buf[925] = k925;
            if (sha1_32(buf) == 1070861479) {
                break;
            }
        }

        for (byte k926 = -116; k926 < -111; k926 += 1) {
            buf[926] = k926;
            if (sha1_32(buf) == -2104388383) {
                break;
            }
        }

        for (byte k927 = 84; k927 < 94; k927 += 1) {
            buf[927] = k927;
            if (sha1_32(buf) == -547995322) {
                break;
            }
        }

        for (byte k928 = 70; k928 < 82; k928 += 1) {
            buf[928] = k928;
            if (sha1_32(buf) == 83719989) {
                break;
            }
        }

        for (byte k929 = 37; k929 < 60; k929 += 1) {
            buf[929] = k929;
            if (sha1_32(buf) == -1817849103) {
                break;
            }
        }

        for (byte k930 = -106; k930 < -86; k930 += 1) {
            buf[930] = k930;
            if (sha1_32(buf) == -297947037) {
                break;
            }
        }

        for (byte k931 = -119; k931 < -105; k931 += 1) {
            buf[931] = k931;
            if (sha1_32(buf) == -1971064967) {
                break;
            }
        }

        for (byte k932 = 46; k932 < 53; k932 += 1) {
            buf[932] = k932;
            if (sha1_32(buf) == 1349933223) {
                break;
            }
        }

        for (byte k933 = -58; k933 < -39; k933 += 1) {
            buf[933] = k933;
            if (sha1_32(buf) == 1013209784) {
                break;
            }
        }

        for (byte k934 = -107; k934 < -92; k934 += 1) {
            buf[934] = k934;
            if (sha1_32(buf) == 695714557) {
                break;
            }
        }

        for (byte k935 = -120; k935 < -107; k935 += 1) {
            buf[935] = k935;
            if (sha1_32(buf) == 711482250) {
                break;
            }
        }

        // From -128 to -119, ten values.
        for (byte k936 = -128; k936 < -118; k936 += 1) {
            buf[936] = k936;
            if (sha1_32(buf) == 466597243) {
                break;
            }
        }

        for (byte k937 = 21; k937 < 38; k937 += 1) {
            buf[937] = k937;
            if (sha1_32(buf) == -823894134) {
                break;
            }
        }

        for (byte k938 = 11; k938 < 26; k938 += 1) {
            buf[938] = k938;
            if (sha1_32(buf) == 231678788) {
                break;
            }
        }

        for (byte k939 = -24; k939 < -6; k939 += 1) {
            buf[939] = k939;
            if (sha1_32(buf) == -826478474) {
                break;
            }
        }

        for (byte k940 = 12; k940 < 33; k940 += 1) {
            buf[940] = k940;
            if (sha1_32(buf) == -21094476) {
                break;
            }
        }

        for (byte k941 = 36; k941 < 50; k941 += 1) {
            buf[941] = k941;
            if (sha1_32(buf) == -780621013) {
                break;
            }
        }

        for (byte k942 = -33; k942 < -15; k942 += 1) {
            buf[942] = k942;
            if (sha1_32(buf) == 1600262045) {
                break;
            }
        }

        for (byte k943 = 25; k943 < 30; k943 += 1) {
            buf[943] = k943;
            if (sha1_32(buf) == -1675816350) {
                break;
            }
        }

        // Int counter over five values, 123 to 127.
        for (int k944 = 123; k944 < 128; k944 += 1) {
            buf[944] = (byte) k944;
            if (sha1_32(buf) == -1248200717) {
                break;
            }
        }

        for (byte k945 = 102; k945 < 113; k945 += 1) {
            buf[945] = k945;
            if (sha1_32(buf) == -499833241) {
                break;
            }
        }

        // Crosses zero: -17 to 10, twenty-eight values.
        for (byte k946 = -17; k946 < 11; k946 += 1) {
            buf[946] = k946;
            if (sha1_32(buf) == 1093674453) {
                break;
            }
        }

        for (byte k947 = -53; k947 < -34; k947 += 1) {
            buf[947] = k947;
            if (sha1_32(buf) == 793571784) {
                break;
            }
        }

        for (byte k948 = 24; k948 < 50; k948 += 1) {
            buf[948] = k948;
            if (sha1_32(buf) == -1712619029) {
                break;
            }
        }

        for (byte k949 = 22; k949 < 48; k949 += 1) {
            buf[949] = k949;
            if (sha1_32(buf) == -1343145058) {
                break;
            }
        }

        for (byte k950 = 51; k950 < 62; k950 += 1) {
            buf[950] = k950;
            if (sha1_32(buf) == 952843417) {
                break;
            }
        }

        for (byte k951 = -117; k951 < -95; k951 += 1) {
            buf[951] = k951;
            if (sha1_32(buf) == 407167920) {
                break;
            }
        }

        for (byte k952 = 76; k952 < 90; k952 += 1) {
            buf[952] = k952;
            if (sha1_32(buf) == -885578385) {
                break;
            }
        }

        for (byte k953 = -50; k953 < -34; k953 += 1) {
            buf[953] = k953;
            if (sha1_32(buf) == 506945523) {
                break;
            }
        }

        for (byte k954 = 112; k954 < 123; k954 += 1) {
            buf[954] = k954;
            if (sha1_32(buf) == -191312923) {
                break;
            }
        }

        for (byte k955 = 88; k955 < 100; k955 += 1) {
            buf[955] = k955;
            if (sha1_32(buf) == 49127086) {
                break;
            }
        }

        for (byte k956 = -27; k956 < -19; k956 += 1) {
            buf[956] = k956;
            if (sha1_32(buf) == 1958644482) {
                break;
            }
        }

        for (byte k957 = 72; k957 < 80; k957 += 1) {
            buf[957] = k957;
            if (sha1_32(buf) == 1385247580) {
                break;
            }
        }

        for (byte k958 = 114; k958 < 120; k958 += 1) {
            buf[958] = k958;
            if (sha1_32(buf) == 1879997948) {
                break;
            }
        }

        for (byte k959 = -45; k959 < -26; k959 += 1) {
            buf[959] = k959;
            if (sha1_32(buf) == -1920626599) {
                break;
            }
        }

        for (byte k960 = 95; k960 < 101; k960 += 1) {
            buf[960] = k960;
            if (sha1_32(buf) == 1034960864) {
                break;
            }
        }

        // Crosses zero: -13 to 6, twenty values.
        for (byte k961 = -13; k961 < 7; k961 += 1) {
            buf[961] = k961;
            if (sha1_32(buf) == -1654091411) {
                break;
            }
        }

        for (byte k962 = 32; k962 < 47; k962 += 1) {
            buf[962] = k962;
            if (sha1_32(buf) == -981975630) {
                break;
            }
        }

        // Two candidates, -97 and -96.
        for (byte k963 = -97; k963 < -95; k963 += 1) {
            buf[963] = k963;
            if (sha1_32(buf) == 1484698263) {
                break;
            }
        }

        for (byte k964 = 59; k964 < 66; k964 += 1) {
            buf[964] = k964;
            if (sha1_32(buf) == -1978843151) {
                break;
            }
        }

        // Tries -12 to 0, thirteen values, 0 being last.
        for (byte k965 = -12; k965 < 1; k965 += 1) {
            buf[965] = k965;
            if (sha1_32(buf) == 1023657410) {
                break;
            }
        }

        for (byte k966 = 74; k966 < 89; k966 += 1) {
            buf[966] = k966;
            if (sha1_32(buf) == -1272194785) {
                break;
            }
        }

        // Starts at 0: the first try reproduces the hash left by slot 966; thirteen candidates, 0
        // to 12.
        for (byte k967 = 0; k967 < 13; k967 += 1) {
            buf[967] = k967;
            if (sha1_32(buf) == -1343309344) {
                break;
            }
        }

        // Three candidates, 23 to 25.
        for (byte k968 = 23; k968 < 26; k968 += 1) {
            buf[968] = k968;
            if (sha1_32(buf) == 1537370692) {
                break;
            }
        }

        for (byte k969 = 10; k969 < 36; k969 += 1) {
            buf[969] = k969;
            if (sha1_32(buf) == 1104490169) {
                break;
            }
        }

        // From -128 to -120, nine values.
        for (byte k970 = -128; k970 < -119; k970 += 1) {
            buf[970] = k970;
            if (sha1_32(buf) == -1389753908) {
                break;
            }
        }

        for (byte k971 = -58; k971 < -44; k971 += 1) {
            buf[971] = k971;
            if (sha1_32(buf) == -1901508306) {
                break;
            }
        }

        for (byte k972 = 94; k972 < 113; k972 += 1) {
            buf[972] = k972;
            if (sha1_32(buf) == -606931699) {
                break;
            }
        }

        for (byte k973 = -82; k973 < -61; k973 += 1) {
            buf[973] = k973;
            if (sha1_32(buf) == 1269612425) {
                break;
            }
        }

        // Crosses zero: -4 to 5, ten values.
        for (byte k974 = -4; k974 < 6; k974 += 1) {
            buf[974] = k974;
            if (sha1_32(buf) == -486342890) {
                break;
            }
        }

        for (byte k975 = 30; k975 < 48; k975 += 1) {
            buf[975] = k975;
            if (sha1_32(buf) == 1073192182) {
                break;
            }
        }

        for (byte k976 = 96; k976 < 108; k976 += 1) {
            buf[976] = k976;
            if (sha1_32(buf) == -1357809630) {
                break;
            }
        }

        // Tries -26 to 0, twenty-seven values, with 0 as the final candidate.
        for (byte k977 = -26; k977 < 1; k977 += 1) {
            buf[977] = k977;
            if (sha1_32(buf) == -900943895) {
                break;
            }
        }

        for (byte k978 = -79; k978 < -73; k978 += 1) {
            buf[978] = k978;
            if (sha1_32(buf) == 1550854885) {
                break;
            }
        }

        for (byte k979 = 30; k979 < 46; k979 += 1) {
            buf[979] = k979;
            if (sha1_32(buf) == -1221803111) {
                break;
            }
        }

        for (byte k980 = -50; k980 < -40; k980 += 1) {
            buf[980] = k980;
            if (sha1_32(buf) == 650730630) {
                break;
            }
        }

        for (byte k981 = -95; k981 < -72; k981 += 1) {
            buf[981] = k981;
            if (sha1_32(buf) == -1212523390) {
                break;
            }
        }

        // Int counter: 116 to 127, twelve values.
        for (int k982 = 116; k982 < 128; k982 += 1) {
            buf[982] = (byte) k982;
            if (sha1_32(buf) == 1222232883) {
                break;
            }
        }

        for (byte k983 = 105; k983 < 120; k983 += 1) {
            buf[983] = k983;
            if (sha1_32(buf) == 1895738562) {
                break;
            }
        }

        // From -128 to -119, ten values.
        for (byte k984 = -128; k984 < -118; k984 += 1) {
            buf[984] = k984;
            if (sha1_32(buf) == -1082911280) {
                break;
            }
        }

        for (byte k985 = 83; k985 < 111; k985 += 1) {
            buf[985] = k985;
            if (sha1_32(buf) == 1573941548) {
                break;
            }
        }

        for (byte k986 = -18; k986 < -12; k986 += 1) {
            buf[986] = k986;
            if (sha1_32(buf) == -590906640) {
                break;
            }
        }

        for (byte k987 = -105; k987 < -93; k987 += 1) {
            buf[987] = k987;
            if (sha1_32(buf) == 664473902) {
                break;
            }
        }

        // Thirty candidates, -70 to -41, one of the widest ranges.
        for (byte k988 = -70; k988 < -40; k988 += 1) {
            buf[988] = k988;
            if (sha1_32(buf) == -1000123748) {
                break;
            }
        }

        for (byte k989 = 34; k989 < 58; k989 += 1) {
            buf[989] = k989;
            if (sha1_32(buf) == -509521501) {
                break;
            }
        }

        for (byte k990 = -116; k990 < -87; k990 += 1) {
            buf[990] = k990;
            if (sha1_32(buf) == 1574761422) {
                break;
            }
        }

        for (byte k991 = 4; k991 < 18; k991 += 1) {
            buf[991] = k991;
            if (sha1_32(buf) == -1584201083) {
                break;
            }
        }

        for (byte k992 = -22; k992 < -12; k992 += 1) {
            buf[992] = k992;
            if (sha1_32(buf) == 1387915585) {
                break;
            }
        }

        for (byte k993 = -36; k993 < -29; k993 += 1) {
            buf[993] = k993;
            if (sha1_32(buf) == -1286593932) {
                break;
            }
        }

        for (byte k994 = -32; k994 < -5; k994 += 1) {
            buf[994] = k994;
            if (sha1_32(buf) == -2021329392) {
                break;
            }
        }

        for (byte k995 = 54; k995 < 77; k995 += 1) {
            buf[995] = k995;
            if (sha1_32(buf) == -387233888) {
                break;
            }
        }

        for (byte k996 = -55; k996 < -38; k996 += 1) {
            buf[996] = k996;
            if (sha1_32(buf) == -1776833900) {
                break;
            }
        }

        for (byte k997 = 24; k997 < 41; k997 += 1) {
            buf[997] = k997;
            if (sha1_32(buf) == 2022881873) {
                break;
            }
        }

        // From -128 to -109, twenty values.
        for (byte k998 = -128; k998 < -108; k998 += 1) {
            buf[998] = k998;
            if (sha1_32(buf) == -1633541366) {
                break;
            }
        }

        for (byte k999 = -113; k999 < -102; k999 += 1) {
            buf[999] = k999;
            if (sha1_32(buf) == 1331320268) {
                break;
            }
        }

        for (byte k1000 = -75; k1000 < -70; k1000 += 1) {
            buf[1000] = k1000;
            if (sha1_32(buf) == 883606074) {
                break;
            }
        }

        for (byte k1001 = -126; k1001 < -112; k1001 += 1) {
            buf[1001] = k1001;
            if (sha1_32(buf) == 596716820) {
                break;
            }
        }

        for (byte k1002 = -86; k1002 < -60; k1002 += 1) {
            buf[1002] = k1002;
            if (sha1_32(buf) == -397475287) {
                break;
            }
        }

        for (byte k1003 = 79; k1003 < 104; k1003 += 1) {
            buf[1003] = k1003;
            if (sha1_32(buf) == 838281177) {
                break;
            }
        }

        // From -128 to -118, eleven values.
        for (byte k1004 = -128; k1004 < -117; k1004 += 1) {
            buf[1004] = k1004;
            if (sha1_32(buf) == -1362089049) {
                break;
            }
        }

        // From -128 to -114, fifteen values; the second step in a row that starts at the byte
        // minimum.
        for (byte k1005 = -128; k1005 < -113; k1005 += 1) {
            buf[1005] = k1005;
            if (sha1_32(buf) == -295318335) {
                break;
            }
        }

        for (byte k1006 = 98; k1006 < 119; k1006 += 1) {
            buf[1006] = k1006;
            if (sha1_32(buf) == 2113411184) {
                break;
            }
        }

        for (byte k1007 = -38; k1007 < -25; k1007 += 1) {
            buf[1007] = k1007;
            if (sha1_32(buf) == -374445122) {
                break;
            }
        }

        for (byte k1008 = -73; k1008 < -63; k1008 += 1) {
            buf[1008] = k1008;
            if (sha1_32(buf) == 364097149) {
                break;
            }
        }

        for (byte k1009 = -46; k1009 < -28; k1009 += 1) {
            buf[1009] = k1009;
            if (sha1_32(buf) == 1722698705) {
                break;
            }
        }

        for (byte k1010 = 69; k1010 < 81; k1010 += 1) {
            buf[1010] = k1010;
            if (sha1_32(buf) == -241232111) {
                break;
            }
        }

        for (byte k1011 = 47; k1011 < 58; k1011 += 1) {
            buf[1011] = k1011;
            if (sha1_32(buf) == -1259096114) {
                break;
            }
        }

        for (byte k1012 = -70; k1012 < -52; k1012 += 1) {
            buf[1012] = k1012;
            if (sha1_32(buf) == -1550339263) {
                break;
            }
        }

        for (byte k1013 = -80; k1013 < -59; k1013 += 1) {
            buf[1013] = k1013;
            if (sha1_32(buf) == -32615256) {
                break;
            }
        }

        for (byte k1014 = 5; k1014 < 11; k1014 += 1) {
            buf[1014] = k1014;
            if (sha1_32(buf) == -1203603970) {
                break;
            }
        }

        for (byte k1015 = -31; k1015 < -19; k1015 += 1) {
            buf[1015] = k1015;
            if (sha1_32(buf) == -1414662464) {
                break;
            }
        }

        for (byte k1016 = -89; k1016 < -68; k1016 += 1) {
            buf[1016] = k1016;
            if (sha1_32(buf) == 1529747687) {
                break;
            }
        }

        for (byte k1017 = -76; k1017 < -60; k1017 += 1) {
            buf[1017] = k1017;
            if (sha1_32(buf) == 1912429067) {
                break;
            }
        }

        // From -128 to -121, eight values.
        for (byte k1018 = -128; k1018 < -120; k1018 += 1) {
            buf[1018] = k1018;
            if (sha1_32(buf) == 1842807869) {
                break;
            }
        }

        // Two candidates, -69 and -68.
        for (byte k1019 = -69; k1019 < -67; k1019 += 1) {
            buf[1019] = k1019;
            if (sha1_32(buf) == -2003945170) {
                break;
            }
        }

        for (byte k1020 = -61; k1020 < -50; k1020 += 1) {
            buf[1020] = k1020;
            if (sha1_32(buf) == 185924866) {
                break;
            }
        }

        // Int counter: 120 to 127, eight values.
        for (int k1021 = 120; k1021 < 128; k1021 += 1) {
            buf[1021] = (byte) k1021;
            if (sha1_32(buf) == 297999964) {
                break;
            }
        }

        // Starts at 1: fifteen candidates, 1 to 15.
        for (byte k1022 = 1; k1022 < 16; k1022 += 1) {
            buf[1022] = k1022;
            if (sha1_32(buf) == -2102650857) {
                break;
            }
        }

        for (byte k1023 = 74; k1023 < 96; k1023 += 1) {
            buf[1023] = k1023;
            if (sha1_32(buf) == -1504167272) {
                break;
            }
        }

        for (byte k1024 = -85; k1024 < -73; k1024 += 1) {
            buf[1024] = k1024;
            if (sha1_32(buf) == 2118444936) {
                break;
            }
        }

        for (byte k1025 = -88; k1025 < -79; k1025 += 1) {
            buf[1025] = k1025;
            if (sha1_32(buf) == -1838746965) {
                break;
            }
        }

        // Four candidates, 21 to 24.
        for (byte k1026 = 21; k1026 < 25; k1026 += 1) {
            buf[1026] = k1026;
            if (sha1_32(buf) == -267661277) {
                break;
            }
        }

        for (byte k1027 = -64; k1027 < -49; k1027 += 1) {
            buf[1027] = k1027;
            if (sha1_32(buf) == -110949414) {
                break;
            }
        }

        for (byte k1028 = 53; k1028 < 64; k1028 += 1) {
            buf[1028] = k1028;
            if (sha1_32(buf) == -2009966956) {
                break;
            }
        }

        for (byte k1029 = 116; k1029 < 126; k1029 += 1) {
            buf[1029] = k1029;
            if (sha1_32(buf) == 1621496809) {
                break;
            }
        }

        for (byte k1030 = -113; k1030 < -90; k1030 += 1) {
            buf[1030] = k1030;
            if (sha1_32(buf) == -2097406451) {
                break;
            }
        }

        for (byte k1031 = -42; k1031 < -29; k1031 += 1) {
            buf[1031] = k1031;
            if (sha1_32(buf) == 155110189) {
                break;
            }
        }

        for (byte k1032 = -60; k1032 < -44; k1032 += 1) {
            buf[1032] = k1032;
            if (sha1_32(buf) == 1084211368) {
                break;
            }
        }

        for (byte k1033 = 84; k1033 < 107; k1033 += 1) {
            buf[1033] = k1033;
            if (sha1_32(buf) == -1263928217) {
                break;
            }
        }

        for (byte k1034 = -16; k1034 < -7; k1034 += 1) {
            buf[1034] = k1034;
            if (sha1_32(buf) == 1073743975) {
                break;
            }
        }

        for (byte k1035 = 99; k1035 < 120; k1035 += 1) {
            buf[1035] = k1035;
            if (sha1_32(buf) == -60401173) {
                break;
            }
        }

        for (byte k1036 = -30; k1036 < -5; k1036 += 1) {
            buf[1036] = k1036;
            if (sha1_32(buf) == 1789564188) {
                break;
            }
        }

        for (byte k1037 = -91; k1037 < -70; k1037 += 1) {
            buf[1037] = k1037;
            if (sha1_32(buf) == -982080202) {
                break;
            }
        }

        for (byte k1038 = 11; k1038 < 17; k1038 += 1) {
            buf[1038] = k1038;
            if (sha1_32(buf) == 1125781807) {
                break;
            }
        }

        for (byte k1039 = 40; k1039 < 65; k1039 += 1) {
            buf[1039] = k1039;
            if (sha1_32(buf) == -954610320) {
                break;
            }
        }

        // Int counter: 109 to 127, nineteen values.
        for (int k1040 = 109; k1040 < 128; k1040 += 1) {
            buf[1040] = (byte) k1040;
            if (sha1_32(buf) == -1911919364) {
                break;
            }
        }

        for (byte k1041 = -88; k1041 < -64; k1041 += 1) {
            buf[1041] = k1041;
            if (sha1_32(buf) == -623997498) {
                break;
            }
        }

        // Crosses zero: -15 to 5, twenty-one values.
        for (byte k1042 = -15; k1042 < 6; k1042 += 1) {
            buf[1042] = k1042;
            if (sha1_32(buf) == 1746062825) {
                break;
            }
        }

        for (byte k1043 = 35; k1043 < 60; k1043 += 1) {
            buf[1043] = k1043;
            if (sha1_32(buf) == -1689720938) {
                break;
            }
        }

        // Thirty candidates, -87 to -58.
        for (byte k1044 = -87; k1044 < -57; k1044 += 1) {
            buf[1044] = k1044;
            if (sha1_32(buf) == 1453242248) {
                break;
            }
        }

        for (byte k1045 = -68; k1045 < -58; k1045 += 1) {
            buf[1045] = k1045;
            if (sha1_32(buf) == -1952823264) {
                break;
            }
        }

        for (byte k1046 = -98; k1046 < -70; k1046 += 1) {
            buf[1046] = k1046;
            if (sha1_32(buf) == -508840203) {
                break;
            }
        }

        for (byte k1047 = -74; k1047 < -67; k1047 += 1) {
            buf[1047] = k1047;
            if (sha1_32(buf) == -564989748) {
                break;
            }
        }

        for (byte k1048 = 25; k1048 < 38; k1048 += 1) {
            buf[1048] = k1048;
            if (sha1_32(buf) == -1858763929) {
                break;
            }
        }

        for (byte k1049 = 101; k1049 < 112; k1049 += 1) {
            buf[1049] = k1049;
            if (sha1_32(buf) == -720683917) {
                break;
            }
        }

        for (byte k1050 = -118; k1050 < -98; k1050 += 1) {
            buf[1050] = k1050;
            if (sha1_32(buf) == 1537276386) {
                break;
            }
        }

        // From -128 to -119, ten values.
        for (byte k1051 = -128; k1051 < -118; k1051 += 1) {
            buf[1051] = k1051;
            if (sha1_32(buf) == -1124528510) {
                break;
            }
        }

        for (byte k1052 = -72; k1052 < -54; k1052 += 1) {
            buf[1052] = k1052;
            if (sha1_32(buf) == 962512797) {
                break;
            }
        }

        for (byte k1053 = 106; k1053 < 115; k1053 += 1) {
            buf[1053] = k1053;
            if (sha1_32(buf) == 543829947) {
                break;
            }
        }

        for (byte k1054 = -107; k1054 < -94; k1054 += 1) {
            buf[1054] = k1054;
            if (sha1_32(buf) == 143885725) {
                break;
            }
        }

        for (byte k1055 = 81; k1055 < 107; k1055 += 1) {
            buf[1055] = k1055;
            if (sha1_32(buf) == -201143540) {
                break;
            }
        }

        // Two candidates, -18 and -17.
        for (byte k1056 = -18; k1056 < -16; k1056 += 1) {
            buf[1056] = k1056;
            if (sha1_32(buf) == 429052844) {
                break;
            }
        }

        for (byte k1057 = -121; k1057 < -102; k1057 += 1) {
            buf[1057] = k1057;
            if (sha1_32(buf) == 240410088) {
                break;
            }
        }

        for (byte k1058 = 17; k1058 < 27; k1058 += 1) {
            buf[1058] = k1058;
            if (sha1_32(buf) == -1276371637) {
                break;
            }
        }

        // From -128 to -114, fifteen values.
        for (byte k1059 = -128; k1059 < -113; k1059 += 1) {
            buf[1059] = k1059;
            if (sha1_32(buf) == 232032770) {
                break;
            }
        }

        for (byte k1060 = -39; k1060 < -32; k1060 += 1) {
            buf[1060] = k1060;
            if (sha1_32(buf) == -453513890) {
                break;
            }
        }

        for (byte k1061 = 65; k1061 < 79; k1061 += 1) {
            buf[1061] = k1061;
            if (sha1_32(buf) == 1253157787) {
                break;
            }
        }

        for (byte k1062 = 46; k1062 < 52; k1062 += 1) {
            buf[1062] = k1062;
            if (sha1_32(buf) == 181840446) {
                break;
            }
        }

        for (byte k1063 = -65; k1063 < -59; k1063 += 1) {
            buf[1063] = k1063;
            if (sha1_32(buf) == 1174898706) {
                break;
            }
        }

        for (byte k1064 = 111; k1064 < 125; k1064 += 1) {
            buf[1064] = k1064;
            if (sha1_32(buf) == 1583249342) {
                break;
            }
        }

        for (byte k1065 = -119; k1065 < -102; k1065 += 1) {
            buf[1065] = k1065;
            if (sha1_32(buf) == -1306965434) {
                break;
            }
        }

        for (byte k1066 = 15; k1066 < 21; k1066 += 1) {
            buf[1066] = k1066;
            if (sha1_32(buf) == -484032275) {
                break;
            }
        }

        // Crosses zero: -5 to 23, twenty-nine values.
        for (byte k1067 = -5; k1067 < 24; k1067 += 1) {
            buf[1067] = k1067;
            if (sha1_32(buf) == -295089526) {
                break;
            }
        }

        for (byte k1068 = -89; k1068 < -71; k1068 += 1) {
            buf[1068] = k1068;
            if (sha1_32(buf) == 423151438) {
                break;
            }
        }

        for (byte k1069 = 99; k1069 < 111; k1069 += 1) {
            buf[1069] = k1069;
            if (sha1_32(buf) == 1269806649) {
                break;
            }
        }

        for (byte k1070 = -35; k1070 < -24; k1070 += 1) {
            buf[1070] = k1070;
            if (sha1_32(buf) == -620379923) {
                break;
            }
        }

        for (byte k1071 = -65; k1071 < -40; k1071 += 1) {
            buf[1071] = k1071;
            if (sha1_32(buf) == -716240198) {
                break;
            }
        }

        for (byte k1072 = 118; k1072 < 126; k1072 += 1) {
            buf[1072] = k1072;
            if (sha1_32(buf) == 2004130578) {
                break;
            }
        }

        for (byte k1073 = 45; k1073 < 68; k1073 += 1) {
            buf[1073] = k1073;
            if (sha1_32(buf) == 825473250) {
                break;
            }
        }

        for (byte k1074 = 93; k1074 < 112; k1074 += 1) {
            buf[1074] = k1074;
            if (sha1_32(buf) == 444770468) {
                break;
            }
        }

        for (byte k1075 = 82; k1075 < 103; k1075 += 1) {
            buf[1075] = k1075;
            if (sha1_32(buf) == -1615849663) {
                break;
            }
        }

        for (byte k1076 = -109; k1076 < -93; k1076 += 1) {
            buf[1076] = k1076;
            if (sha1_32(buf) == 871300575) {
                break;
            }
        }

        for (byte k1077 = 68; k1077 < 85; k1077 += 1) {
            buf[1077] = k1077;
            if (sha1_32(buf) == 451174532) {
                break;
            }
        }

        for (byte k1078 = -49; k1078 < -32; k1078 += 1) {
            buf[1078] = k1078;
            if (sha1_32(buf) == 2036557884) {
                break;
            }
        }

        for (byte k1079 = -85; k1079 < -70; k1079 += 1) {
            buf[1079] = k1079;
            if (sha1_32(buf) == 1268878808) {
                break;
            }
        }

        for (byte k1080 = 96; k1080 < 112; k1080 += 1) {
            buf[1080] = k1080;
            if (sha1_32(buf) == -1470645786) {
                break;
            }
        }

        for (byte k1081 = 52; k1081 < 77; k1081 += 1) {
            buf[1081] = k1081;
            if (sha1_32(buf) == 525352330) {
                break;
            }
        }

        for (byte k1082 = 31; k1082 < 53; k1082 += 1) {
            buf[1082] = k1082;
            if (sha1_32(buf) == -1013863716) {
                break;
            }
        }

        // Int counter: 113 to 127, fifteen values.
        for (int k1083 = 113; k1083 < 128; k1083 += 1) {
            buf[1083] = (byte) k1083;
            if (sha1_32(buf) == -1573947842) {
                break;
            }
        }

        for (byte k1084 = -24; k1084 < -14; k1084 += 1) {
            buf[1084] = k1084;
            if (sha1_32(buf) == -197092607) {
                break;
            }
        }

        for (byte k1085 = 92; k1085 < 104; k1085 += 1) {
            buf[1085] = k1085;
            if (sha1_32(buf) == -1225933077) {
                break;
            }
        }

        for (byte k1086 = -29; k1086 < -13; k1086 += 1) {
            buf[1086] = k1086;
            if (sha1_32(buf) == -454811009) {
                break;
            }
        }

        for (byte k1087 = -15; k1087 < -1; k1087 += 1) {
            buf[1087] = k1087;
            if (sha1_32(buf) == 2069126405) {
                break;
            }
        }

        // Thirty candidates, 6 to 35.
        for (byte k1088 = 6; k1088 < 36; k1088 += 1) {
            buf[1088] = k1088;
            if (sha1_32(buf) == -90062490) {
                break;
            }
        }

        for (byte k1089 = 85; k1089 < 107; k1089 += 1) {
            buf[1089] = k1089;
            if (sha1_32(buf) == -37133729) {
                break;
            }
        }

        for (byte k1090 = -74; k1090 < -54; k1090 += 1) {
            buf[1090] = k1090;
            if (sha1_32(buf) == 519257217) {
                break;
            }
        }

        // Crosses zero: -9 to 6, sixteen values.
        for (byte k1091 = -9; k1091 < 7; k1091 += 1) {
            buf[1091] = k1091;
            if (sha1_32(buf) == 1684515343) {
                break;
            }
        }

        for (byte k1092 = -54; k1092 < -32; k1092 += 1) {
            buf[1092] = k1092;
            if (sha1_32(buf) == -1276056374) {
                break;
            }
        }

        for (byte k1093 = -61; k1093 < -46; k1093 += 1) {
            buf[1093] = k1093;
            if (sha1_32(buf) == 675030583) {
                break;
            }
        }

        for (byte k1094 = 54; k1094 < 62; k1094 += 1) {
            buf[1094] = k1094;
            if (sha1_32(buf) == -1706258534) {
                break;
            }
        }

        for (byte k1095 = -31; k1095 < -2; k1095 += 1) {
            buf[1095] = k1095;
            if (sha1_32(buf) == 274771324) {
                break;
            }
        }

        for (byte k1096 = -89; k1096 < -62; k1096 += 1) {
            buf[1096] = k1096;
            if (sha1_32(buf) == 243393695) {
                break;
            }
        }

        // Starts at 1: ten candidates, 1 to 10.
        for (byte k1097 = 1; k1097 < 11; k1097 += 1) {
            buf[1097] = k1097;
            if (sha1_32(buf) == 1795107875) {
                break;
            }
        }

        for (byte k1098 = -71; k1098 < -54; k1098 += 1) {
            buf[1098] = k1098;
            if (sha1_32(buf) == 832233295) {
                break;
            }
        }

        for (byte k1099 = -73; k1099 < -54; k1099 += 1) {
            buf[1099] = k1099;
            if (sha1_32(buf) == -1942107523) {
                break;
            }
        }

        for (byte k1100 = 77; k1100 < 89; k1100 += 1) {
            buf[1100] = k1100;
            if (sha1_32(buf) == -352282744) {
                break;
            }
        }

        for (byte k1101 = 83; k1101 < 89; k1101 += 1) {
            buf[1101] = k1101;
            if (sha1_32(buf) == -437221237) {
                break;
            }
        }

        for (byte k1102 = -90; k1102 < -77; k1102 += 1) {
            buf[1102] = k1102;
            if (sha1_32(buf) == -970658447) {
                break;
            }
        }

        for (byte k1103 = 36; k1103 < 47; k1103 += 1) {
            buf[1103] = k1103;
            if (sha1_32(buf) == -625396436) {
                break;
            }
        }

        for (byte k1104 = 8; k1104 < 33; k1104 += 1) {
            buf[1104] = k1104;
            if (sha1_32(buf) == 2023926533) {
                break;
            }
        }

        for (byte k1105 = -47; k1105 < -30; k1105 += 1) {
            buf[1105] = k1105;
            if (sha1_32(buf) == 1971184833) {
                break;
            }
        }

        for (byte k1106 = -78; k1106 < -57; k1106 += 1) {
            buf[1106] = k1106;
            if (sha1_32(buf) == 1025338970) {
                break;
            }
        }

        for (byte k1107 = 90; k1107 < 112; k1107 += 1) {
            buf[1107] = k1107;
            if (sha1_32(buf) == -458622259) {
                break;
            }
        }

        for (byte k1108 = -32; k1108 < -22; k1108 += 1) {
            buf[1108] = k1108;
            if (sha1_32(buf) == -1605164981) {
                break;
            }
        }

        for (byte k1109 = 100; k1109 < 113; k1109 += 1) {
            buf[1109] = k1109;
            if (sha1_32(buf) == 20759104) {
                break;
            }
        }

        // A single candidate, 58, so buf[1110] is always 58.
        for (byte k1110 = 58; k1110 < 59; k1110 += 1) {
            buf[1110] = k1110;
            if (sha1_32(buf) == 289542524) {
                break;
            }
        }

        // From -128 to -113, sixteen values.
        for (byte k1111 = -128; k1111 < -112; k1111 += 1) {
            buf[1111] = k1111;
            if (sha1_32(buf) == 229780072) {
                break;
            }
        }

        // Crosses zero: -10 to 3, fourteen values.
        for (byte k1112 = -10; k1112 < 4; k1112 += 1) {
            buf[1112] = k1112;
            if (sha1_32(buf) == 425714229) {
                break;
            }
        }

        for (byte k1113 = -41; k1113 < -20; k1113 += 1) {
            buf[1113] = k1113;
            if (sha1_32(buf) == 1059997321) {
                break;
            }
        }

        for (byte k1114 = -89; k1114 < -66; k1114 += 1) {
            buf[1114] = k1114;
            if (sha1_32(buf) == 1304818490) {
                break;
            }
        }

        for (byte k1115 = 55; k1115 < 68; k1115 += 1) {
            buf[1115] = k1115;
            if (sha1_32(buf) == -1417535985) {
                break;
            }
        }

        for (byte k1116 = 39; k1116 < 46; k1116 += 1) {
            buf[1116] = k1116;
            if (sha1_32(buf) == 1538059133) {
                break;
            }
        }

        for (byte k1117 = -86; k1117 < -74; k1117 += 1) {
            buf[1117] = k1117;
            if (sha1_32(buf) == 217255828) {
                break;
            }
        }

        for (byte k1118 = -19; k1118 < -3; k1118 += 1) {
            buf[1118] = k1118;
            if (sha1_32(buf) == 330365888) {
                break;
            }
        }

        for (byte k1119 = 94; k1119 < 104; k1119 += 1) {
            buf[1119] = k1119;
            if (sha1_32(buf) == 379227856) {
                break;
            }
        }

        for (byte k1120 = -70; k1120 < -51; k1120 += 1) {
            buf[1120] = k1120;
            if (sha1_32(buf) == -1041991720) {
                break;
            }
        }

        for (byte k1121 = -70; k1121 < -64; k1121 += 1) {
            buf[1121] = k1121;
            if (sha1_32(buf) == -746336264) {
                break;
            }
        }

        for (byte k1122 = -95; k1122 < -88; k1122 += 1) {
            buf[1122] = k1122;
            if (sha1_32(buf) == 1500811955) {
                break;
            }
        }

        for (byte k1123 = -97; k1123 < -84; k1123 += 1) {
            buf[1123] = k1123;
            if (sha1_32(buf) == 820328823) {
                break;
            }
        }

        for (byte k1124 = 98; k1124 < 110; k1124 += 1) {
            buf[1124] = k1124;
            if (sha1_32(buf) == 309477599) {
                break;
            }
        }

        for (byte k1125 = 102; k1125 < 107; k1125 += 1) {
            buf[1125] = k1125;
            if (sha1_32(buf) == -1333766611) {
                break;
            }
        }

        for (byte k1126 = 71; k1126 < 79; k1126 += 1) {
            buf[1126] = k1126;
            if (sha1_32(buf) == 1203354563) {
                break;
            }
        }

        for (byte k1127 = 106; k1127 < 111; k1127 += 1) {
            buf[1127] = k1127;
            if (sha1_32(buf) == 1873767455) {
                break;
            }
        }

        for (byte k1128 = -10; k1128 < -2; k1128 += 1) {
            buf[1128] = k1128;
            if (sha1_32(buf) == 1107036790) {
                break;
            }
        }

        for (byte k1129 = 102; k1129 < 119; k1129 += 1) {
            buf[1129] = k1129;
            if (sha1_32(buf) == -2089958662) {
                break;
            }
        }

        for (byte k1130 = 70; k1130 < 80; k1130 += 1) {
            buf[1130] = k1130;
            if (sha1_32(buf) == 1547071093) {
                break;
            }
        }

        // Crosses zero: -3 to 19, twenty-three values.
        for (byte k1131 = -3; k1131 < 20; k1131 += 1) {
            buf[1131] = k1131;
            if (sha1_32(buf) == 1305126232) {
                break;
            }
        }

        for (byte k1132 = -94; k1132 < -84; k1132 += 1) {
            buf[1132] = k1132;
            if (sha1_32(buf) == -927217617) {
                break;
            }
        }

        for (byte k1133 = -59; k1133 < -42; k1133 += 1) {
            buf[1133] = k1133;
            if (sha1_32(buf) == -1016175500) {
                break;
            }
        }

        for (byte k1134 = -72; k1134 < -46; k1134 += 1) {
            buf[1134] = k1134;
            if (sha1_32(buf) == -1978906018) {
                break;
            }
        }

        // Int counter: 109 to 127, nineteen values.
        for (int k1135 = 109; k1135 < 128; k1135 += 1) {
            buf[1135] = (byte) k1135;
            if (sha1_32(buf) == -165616771) {
                break;
            }
        }

        for (byte k1136 = 37; k1136 < 52; k1136 += 1) {
            buf[1136] = k1136;
            if (sha1_32(buf) == 1814362208) {
                break;
            }
        }

        for (byte k1137 = 50; k1137 < 64; k1137 += 1) {
            buf[1137] = k1137;
            if (sha1_32(buf) == 1003894230) {
                break;
            }
        }

        for (byte k1138 = 108; k1138 < 115; k1138 += 1) {
            buf[1138] = k1138;
            if (sha1_32(buf) == 1853144010) {
                break;
            }
        }

        for (byte k1139 = -93; k1139 < -71; k1139 += 1) {
            buf[1139] = k1139;
            if (sha1_32(buf) == -690424639) {
                break;
            }
        }

        for (byte k1140 = 64; k1140 < 78; k1140 += 1) {
            buf[1140] = k1140;
            if (sha1_32(buf) == -1792076718) {
                break;
            }
        }

        for (byte k1141 = 16; k1141 < 25; k1141 += 1) {
            buf[1141] = k1141;
            if (sha1_32(buf) == 1225243795) {
                break;
            }
        }

        for (byte k1142 = 21; k1142 < 43; k1142 += 1) {
            buf[1142] = k1142;
            if (sha1_32(buf) == -1175844957) {
                break;
            }
        }

        for (byte k1143 = -36; k1143 < -24; k1143 += 1) {
            buf[1143] = k1143;
            if (sha1_32(buf) == 2029594167) {
                break;
            }
        }

        // From -128 to -114, fifteen values; three slots remain after this one.
        for (byte k1144 = -128; k1144 < -113; k1144 += 1) {
            buf[1144] = k1144;
            if (sha1_32(buf) == -373520896) {
                break;
            }
        }

        // Crosses zero: -12 to 12, twenty-five values.
        for (byte k1145 = -12; k1145 < 13; k1145 += 1) {
            buf[1145] = k1145;
            if (sha1_32(buf) == -469242015) {
                break;
            }
        }

        for (byte k1146 = 23; k1146 < 42; k1146 += 1) {
            buf[1146] = k1146;
            if (sha1_32(buf) == -786193842) {
                break;
            }
        }

        // Slot 1147 is the last index of the 1148-byte array, so this step hashes a buffer with no
        // unset slots left; its twenty-two candidates run from -80 to -59.
        for (byte k1147 = -80; k1147 < -58; k1147 += 1) {
            buf[1147] = k1147;
            if (sha1_32(buf) == -1289483931) {
                break;
            }
        }

        // Returns the array that was filled in place. If any step had missed its target, the array
        // would still come back complete, holding that step's last candidate, with nothing to
        // signal it. Each call repeats every hash from scratch.
        return buf;
    }
}
