/*
 * Builds a fixed 1133-byte array at run time by searching each position in turn. Each position
 * keeps the first candidate value for which the leading 32 bits of the SHA-1 digest of the whole
 * array equal a constant written into that position's loop. sha1_32 turns a digest into one signed
 * int by reading its first four bytes, most significant first. A calls sha1_32 once per candidate,
 * so every search step depends on all bytes fixed before it and on the zeros still after it. No
 * state lives outside the local array, and each call to A allocates, fills and returns a new
 * array.
 */
package com.dorvator.chat.alirecorder.faceunity;

import java.security.MessageDigest;

/**
 * Has only static methods and no fields, so A needs no instance and keeps nothing between calls;
 * everything it produces comes from the loop bounds and target constants below.
 */
public class authpack {

    /**
     * Reduces a buffer to a signed 32-bit value from the first four bytes of its SHA-1 digest.
     * Only these 32 of the 160 digest bits take part in the comparisons in A, so two different
     * buffers can give the same value even when their full digests differ.
     */
    public static int sha1_32(byte[] buf) {
        try {
            // A new MessageDigest is obtained on every call, so no digest state carries over
            // between the many calls A makes; if the name is not accepted, the exception is caught
            // below and the method returns 0.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // digest hashes the whole array it is given, which for A means all 1133 bytes,
            // including positions not yet searched, not only the part already filled in.
            byte[] r = md.digest(buf);
            // Each byte is masked with 255 before shifting so its sign does not spread into the
            // higher bits. The four parts never overlap, so + gives the same result as |. Example:
            // digest bytes 0x80, 0x00, 0x00, 0x01 give 0x80000001, which as an int is -2147483647;
            // this is why many targets in A are negative.
            return ((r[0] & 255) << 24)
                    + ((r[1] & 255) << 16)
                    + ((r[2] & 255) << 8)
                    + ((r[3] & 255) << 0);
        } catch (Exception e) {
            // Any failure maps to 0. If hashing fails on every call, a loop in A stops early only
            // where its target is 0; every other loop runs to its upper bound and leaves its byte
            // at the last candidate.
            return 0;
        }
    }

    // Rebuilds the buffer byte by byte: each position takes the first value in its range
    // for which the first 32 bits of the SHA-1 of the whole buffer match the stored target.
    public static byte[] A() {

        // Starts all zero. Every later search hashes the full 1133 bytes, so the array length and
        // the zeros in positions not yet filled are part of each target. Changing the length or
        // the filling order would alter every hash the loops compare.
        final byte[] args = new byte[1133];
        // Byte 0 tries 15 values, -72 through -58. Each loop writes a candidate, hashes, and
        // breaks on the first match. The break leaves only that loop, so the next position is
        // always searched. If no candidate matches, the last value written stays, here -58.
        for (int i = -72; i < -57; i++) {
            // The cast is exact because every loop range lies within -128 to 127 (upper bounds are
            // exclusive and never above 128), so no candidate wraps around.
            args[0] = (byte) i;
            if (sha1_32(args) == 253584353) break;
        }
        // Byte 1 is searched with byte 0 already fixed, so this hash covers the result of the
        // previous loop; 12 candidates, 47 through 58, ending at 58 on no match.
        for (int i = 47; i < 59; i++) {
            args[1] = (byte) i;
            if (sha1_32(args) == 8149300) break;
        }
        // Byte 2 tries 8 values, -33 through -26; the order of the loops matters because each
        // target was met only with all earlier bytes in place.
        for (int i = -33; i < -25; i++) {
            args[2] = (byte) i;
            if (sha1_32(args) == -422957612) break;
        }
        // Byte 3: 14 candidates, -70 through -57; positions 4 to 1132 are still zero while this
        // one is searched.
        for (int i = -70; i < -56; i++) {
            args[3] = (byte) i;
            if (sha1_32(args) == -1730671950) break;
        }
        // Byte 4 has only 6 candidates, 77 through 82, so at most six digests of the 1133-byte
        // buffer are computed here.
        for (int i = 77; i < 83; i++) {
            args[4] = (byte) i;
            if (sha1_32(args) == 2028066023) break;
        }
        // Byte 5's range, -2 through 12, includes 0. Writing 0 rebuilds exactly the buffer left by
        // the previous loop, whose 32-bit prefix is 2028066023 if that loop matched. This target,
        // -2034430588, differs, so 0 cannot be the match here.
        for (int i = -2; i < 13; i++) {
            args[5] = (byte) i;
            if (sha1_32(args) == -2034430588) break;
        }
        // Byte 6: 17 candidates, -8 through 8. As with byte 5, candidate 0 repeats the previous
        // buffer, and this target differs from byte 5's, so 0 is skipped past.
        for (int i = -8; i < 9; i++) {
            args[6] = (byte) i;
            if (sha1_32(args) == -82987463) break;
        }
        // Byte 7: 9 candidates, -10 through -2; the upper bound -1 is exclusive, so -1 itself is
        // never tried.
        for (int i = -10; i < -1; i++) {
            args[7] = (byte) i;
            if (sha1_32(args) == 1220297838) break;
        }
        // Byte 8 tries 28 values, -113 through -86. Wider ranges cost more digests: up to 28 SHA-1
        // passes over 1133 bytes for this one position.
        for (int i = -113; i < -85; i++) {
            args[8] = (byte) i;
            if (sha1_32(args) == -1227752225) break;
        }
        // Byte 9: 14 candidates, -24 through -11, with the last, -11, kept if none matches.
        for (int i = -24; i < -10; i++) {
            args[9] = (byte) i;
            if (sha1_32(args) == -893704478) break;
        }
        // Byte 10: 8 candidates, 40 through 47.
        for (int i = 40; i < 48; i++) {
            args[10] = (byte) i;
            if (sha1_32(args) == -826432625) break;
        }
        // Byte 11: 28 candidates, 4 through 31.
        for (int i = 4; i < 32; i++) {
            args[11] = (byte) i;
            if (sha1_32(args) == -93157416) break;
        }
        // Byte 12 searches 22 values, -32 through -11.
        for (int i = -32; i < -10; i++) {
            args[12] = (byte) i;
            if (sha1_32(args) == -1753383864) break;
        }
        // Byte 13: 14 candidates, -84 through -71.
        for (int i = -84; i < -70; i++) {
            args[13] = (byte) i;
            if (sha1_32(args) == 1502983699) break;
        }
        // Byte 14: 9 candidates, 44 through 52.
        for (int i = 44; i < 53; i++) {
            args[14] = (byte) i;
            if (sha1_32(args) == 1423573622) break;
        }
        // Byte 15: 19 candidates, -64 through -46.
        for (int i = -64; i < -45; i++) {
            args[15] = (byte) i;
            if (sha1_32(args) == 1501190582) break;
        }
        // Byte 16: 11 candidates, -90 through -80.
        for (int i = -90; i < -79; i++) {
            args[16] = (byte) i;
            if (sha1_32(args) == -464487022) break;
        }
        // Byte 17: 9 candidates, -34 through -26.
        for (int i = -34; i < -25; i++) {
            args[17] = (byte) i;
            if (sha1_32(args) == 733968281) break;
        }
        // Byte 18 starts at -128, the lowest byte value, and tries 10 values up to -119.
        for (int i = -128; i < -118; i++) {
            args[18] = (byte) i;
            if (sha1_32(args) == 1837957750) break;
        }
        // Byte 19: 22 candidates, -42 through -21.
        for (int i = -42; i < -20; i++) {
            args[19] = (byte) i;
            if (sha1_32(args) == -740762876) break;
        }
        // Byte 20: 13 candidates, -27 through -15.
        for (int i = -27; i < -14; i++) {
            args[20] = (byte) i;
            if (sha1_32(args) == 1381989165) break;
        }
        // Byte 21: 17 candidates, -39 through -23.
        for (int i = -39; i < -22; i++) {
            args[21] = (byte) i;
            if (sha1_32(args) == -2125831694) break;
        }
        // Byte 22 spans zero, -13 through 1. Candidate 0 would reproduce the buffer hashed for
        // byte 21's target, which differs from this one, so a match here is a nonzero value.
        for (int i = -13; i < 2; i++) {
            args[22] = (byte) i;
            if (sha1_32(args) == -1521858833) break;
        }
        // Byte 23: 22 candidates, -125 through -104.
        for (int i = -125; i < -103; i++) {
            args[23] = (byte) i;
            if (sha1_32(args) == -131149193) break;
        }
        // Byte 24: 19 candidates, 70 through 88.
        for (int i = 70; i < 89; i++) {
            args[24] = (byte) i;
            if (sha1_32(args) == 811410706) break;
        }
        // Byte 25: 11 candidates, -128 through -118.
        for (int i = -128; i < -117; i++) {
            args[25] = (byte) i;
            if (sha1_32(args) == -627078859) break;
        }
        // Byte 26: 21 candidates, 49 through 69.
        for (int i = 49; i < 70; i++) {
            args[26] = (byte) i;
            if (sha1_32(args) == -882232677) break;
        }
        // Byte 27 runs 114 through 127, the top of the byte range; the bound 128 is excluded by
        // the loop test, so the cast never sees 128 and never wraps to -128.
        for (int i = 114; i < 128; i++) {
            args[27] = (byte) i;
            if (sha1_32(args) == -1808424336) break;
        }
        // Byte 28: 9 candidates, -36 through -28.
        for (int i = -36; i < -27; i++) {
            args[28] = (byte) i;
            if (sha1_32(args) == -1332863880) break;
        }
        // Byte 29: 24 candidates, -33 through -10.
        for (int i = -33; i < -9; i++) {
            args[29] = (byte) i;
            if (sha1_32(args) == -1139858131) break;
        }
        // Byte 30 has only 4 candidates, -41 through -38.
        for (int i = -41; i < -37; i++) {
            args[30] = (byte) i;
            if (sha1_32(args) == -992068976) break;
        }
        // Byte 31: 6 candidates, -31 through -26.
        for (int i = -31; i < -25; i++) {
            args[31] = (byte) i;
            if (sha1_32(args) == -1722977018) break;
        }
        // Byte 32: 20 candidates, 108 through 127.
        for (int i = 108; i < 128; i++) {
            args[32] = (byte) i;
            if (sha1_32(args) == -1999348839) break;
        }
        // Byte 33: 19 candidates, -128 through -110.
        for (int i = -128; i < -109; i++) {
            args[33] = (byte) i;
            if (sha1_32(args) == 1540214679) break;
        }
        // Byte 34: 18 candidates, 109 through 126; unlike byte 32, 127 is outside this range.
        for (int i = 109; i < 127; i++) {
            args[34] = (byte) i;
            if (sha1_32(args) == 24301385) break;
        }
        // Byte 35: 12 candidates, -74 through -63.
        for (int i = -74; i < -62; i++) {
            args[35] = (byte) i;
            if (sha1_32(args) == -494556883) break;
        }
        // Byte 36 spans -9 through 5. Candidate 0 comes tenth and repeats byte 35's buffer, whose
        // target differs from this one.
        for (int i = -9; i < 6; i++) {
            args[36] = (byte) i;
            if (sha1_32(args) == -343473644) break;
        }
        // Byte 37: 16 candidates, 68 through 83.
        for (int i = 68; i < 84; i++) {
            args[37] = (byte) i;
            if (sha1_32(args) == -1596021123) break;
        }
        // Byte 38: 20 candidates, -128 through -109.
        for (int i = -128; i < -108; i++) {
            args[38] = (byte) i;
            if (sha1_32(args) == -449393736) break;
        }
        // Byte 39: 14 candidates, -2 through 11.
        for (int i = -2; i < 12; i++) {
            args[39] = (byte) i;
            if (sha1_32(args) == 1857875043) break;
        }
        // Byte 40: 17 candidates, -41 through -25. Its target, -1435777701, is reused by the next
        // loop.
        for (int i = -41; i < -24; i++) {
            args[40] = (byte) i;
            if (sha1_32(args) == -1435777701) break;
        }
        // Byte 41 reuses byte 40's target. If byte 40 matched, the buffer with byte 41 still 0
        // already has that prefix. The range -9 through 2 puts 0 tenth, so unless one of -9 to -1
        // also collides in 32 bits, the loop breaks at 0 and byte 41 stays 0.
        for (int i = -9; i < 3; i++) {
            args[41] = (byte) i;
            if (sha1_32(args) == -1435777701) break;
        }
        // Byte 42: 14 candidates, -37 through -24.
        for (int i = -37; i < -23; i++) {
            args[42] = (byte) i;
            if (sha1_32(args) == 1199456776) break;
        }
        // Byte 43: 27 candidates, 59 through 85.
        for (int i = 59; i < 86; i++) {
            args[43] = (byte) i;
            if (sha1_32(args) == 549780020) break;
        }
        // Byte 44: 12 candidates, -98 through -87.
        for (int i = -98; i < -86; i++) {
            args[44] = (byte) i;
            if (sha1_32(args) == 985883250) break;
        }
        // Byte 45: 14 candidates, 114 through 127.
        for (int i = 114; i < 128; i++) {
            args[45] = (byte) i;
            if (sha1_32(args) == -1445285047) break;
        }
        // Byte 46: 13 candidates, -103 through -91.
        for (int i = -103; i < -90; i++) {
            args[46] = (byte) i;
            if (sha1_32(args) == -1464091859) break;
        }
        // Byte 47 has 5 candidates, 19 through 23.
        for (int i = 19; i < 24; i++) {
            args[47] = (byte) i;
            if (sha1_32(args) == -672699166) break;
        }
        // Byte 48: 11 candidates, 22 through 32.
        for (int i = 22; i < 33; i++) {
            args[48] = (byte) i;
            if (sha1_32(args) == -853426755) break;
        }
        for (int i = -45; i < -24; i++) {
            args[49] = (byte) i;
            if (sha1_32(args) == -1747471191) break;
        }
        // Byte 50: 19 candidates, 33 through 51.
        for (int i = 33; i < 52; i++) {
            args[50] = (byte) i;
            if (sha1_32(args) == -102906650) break;
        }
        for (int i = -88; i < -78; i++) {
            args[51] = (byte) i;
            if (sha1_32(args) == 1100002614) break;
        }
        // Byte 52: 23 candidates, -101 through -79.
        for (int i = -101; i < -78; i++) {
            args[52] = (byte) i;
            if (sha1_32(args) == 1102707368) break;
        }
        for (int i = -62; i < -49; i++) {
            args[53] = (byte) i;
            if (sha1_32(args) == -1441810925) break;
        }
        for (int i = -49; i < -34; i++) {
            args[54] = (byte) i;
            if (sha1_32(args) == -208559976) break;
        }
        // Byte 55 has 7 candidates, -112 through -106.
        for (int i = -112; i < -105; i++) {
            args[55] = (byte) i;
            if (sha1_32(args) == 3628648) break;
        }
        for (int i = 15; i < 29; i++) {
            args[56] = (byte) i;
            if (sha1_32(args) == -744746129) break;
        }
        // Byte 57: 25 candidates, -60 through -36.
        for (int i = -60; i < -35; i++) {
            args[57] = (byte) i;
            if (sha1_32(args) == 230656969) break;
        }
        for (int i = 112; i < 128; i++) {
            args[58] = (byte) i;
            if (sha1_32(args) == -1686332473) break;
        }
        for (int i = -70; i < -54; i++) {
            args[59] = (byte) i;
            if (sha1_32(args) == -1388282649) break;
        }
        // Byte 60: 17 candidates, 20 through 36.
        for (int i = 20; i < 37; i++) {
            args[60] = (byte) i;
            if (sha1_32(args) == 501722500) break;
        }
        // Byte 61: 26 candidates, -94 through -69.
        for (int i = -94; i < -68; i++) {
            args[61] = (byte) i;
            if (sha1_32(args) == -2063829619) break;
        }
        for (int i = 83; i < 98; i++) {
            args[62] = (byte) i;
            if (sha1_32(args) == -1897005281) break;
        }
        for (int i = -109; i < -93; i++) {
            args[63] = (byte) i;
            if (sha1_32(args) == 1490156242) break;
        }
        // Byte 64: 21 candidates, -128 through -108.
        for (int i = -128; i < -107; i++) {
            args[64] = (byte) i;
            if (sha1_32(args) == 1856221172) break;
        }
        for (int i = -30; i < -21; i++) {
            args[65] = (byte) i;
            if (sha1_32(args) == 1100072624) break;
        }
        for (int i = 86; i < 103; i++) {
            args[66] = (byte) i;
            if (sha1_32(args) == -1720553068) break;
        }
        // Byte 67: 6 candidates, -104 through -99.
        for (int i = -104; i < -98; i++) {
            args[67] = (byte) i;
            if (sha1_32(args) == -2088762688) break;
        }
        for (int i = -93; i < -87; i++) {
            args[68] = (byte) i;
            if (sha1_32(args) == -1475912083) break;
        }
        for (int i = -99; i < -83; i++) {
            args[69] = (byte) i;
            if (sha1_32(args) == -1225403263) break;
        }
        // Byte 70: 21 candidates, -45 through -25.
        for (int i = -45; i < -24; i++) {
            args[70] = (byte) i;
            if (sha1_32(args) == -861618226) break;
        }
        for (int i = 68; i < 84; i++) {
            args[71] = (byte) i;
            if (sha1_32(args) == 1335338832) break;
        }
        for (int i = 85; i < 100; i++) {
            args[72] = (byte) i;
            if (sha1_32(args) == 918607074) break;
        }
        // Byte 73: 27 candidates, -24 through 2. Candidate 0 is 25th and repeats byte 72's buffer,
        // whose target, 918607074, differs from this one.
        for (int i = -24; i < 3; i++) {
            args[73] = (byte) i;
            if (sha1_32(args) == 1603309106) break;
        }
        for (int i = -41; i < -26; i++) {
            args[74] = (byte) i;
            if (sha1_32(args) == 285058644) break;
        }
        for (int i = -24; i < -1; i++) {
            args[75] = (byte) i;
            if (sha1_32(args) == -1690349928) break;
        }
        // Byte 76: 24 candidates, 96 through 119.
        for (int i = 96; i < 120; i++) {
            args[76] = (byte) i;
            if (sha1_32(args) == 768850291) break;
        }
        for (int i = -128; i < -111; i++) {
            args[77] = (byte) i;
            if (sha1_32(args) == -1200014999) break;
        }
        for (int i = 20; i < 34; i++) {
            args[78] = (byte) i;
            if (sha1_32(args) == -872353222) break;
        }
        for (int i = 53; i < 68; i++) {
            args[79] = (byte) i;
            if (sha1_32(args) == -428903937) break;
        }
        // Byte 80 has just 2 candidates, 82 and 83. If 82 fails, 83 is kept whether or not it
        // matches.
        for (int i = 82; i < 84; i++) {
            args[80] = (byte) i;
            if (sha1_32(args) == -1796061408) break;
        }
        // Byte 81: 28 candidates, -98 through -71.
        for (int i = -98; i < -70; i++) {
            args[81] = (byte) i;
            if (sha1_32(args) == 36132162) break;
        }
        for (int i = -118; i < -103; i++) {
            args[82] = (byte) i;
            if (sha1_32(args) == 1797476721) break;
        }
        for (int i = 114; i < 125; i++) {
            args[83] = (byte) i;
            if (sha1_32(args) == 891214616) break;
        }
        for (int i = -128; i < -118; i++) {
            args[84] = (byte) i;
            if (sha1_32(args) == 1365903425) break;
        }
        // Byte 85: 21 candidates, 67 through 87.
        for (int i = 67; i < 88; i++) {
            args[85] = (byte) i;
            if (sha1_32(args) == 1504720107) break;
        }
        for (int i = -59; i < -46; i++) {
            args[86] = (byte) i;
            if (sha1_32(args) == -240860210) break;
        }
        for (int i = -83; i < -76; i++) {
            args[87] = (byte) i;
            if (sha1_32(args) == 1098315526) break;
        }
        for (int i = -76; i < -65; i++) {
            args[88] = (byte) i;
            if (sha1_32(args) == 1869011385) break;
        }
        for (int i = 66; i < 82; i++) {
            args[89] = (byte) i;
            if (sha1_32(args) == -795259388) break;
        }
        // Byte 90: 18 candidates, -70 through -53.
        for (int i = -70; i < -52; i++) {
            args[90] = (byte) i;
            if (sha1_32(args) == 2037833397) break;
        }
        for (int i = -26; i < -3; i++) {
            args[91] = (byte) i;
            if (sha1_32(args) == -1659679602) break;
        }
        for (int i = 45; i < 62; i++) {
            args[92] = (byte) i;
            if (sha1_32(args) == -1752280746) break;
        }
        for (int i = -95; i < -82; i++) {
            args[93] = (byte) i;
            if (sha1_32(args) == 1063000164) break;
        }
        // Byte 94: 24 candidates, 18 through 41.
        for (int i = 18; i < 42; i++) {
            args[94] = (byte) i;
            if (sha1_32(args) == 2136878481) break;
        }
        // Byte 95 spans -2 through 13 and includes 0, which repeats byte 94's buffer; the targets
        // of bytes 94 and 95 differ, so 0 is passed over.
        for (int i = -2; i < 14; i++) {
            args[95] = (byte) i;
            if (sha1_32(args) == 513389487) break;
        }
        for (int i = 63; i < 82; i++) {
            args[96] = (byte) i;
            if (sha1_32(args) == -131918432) break;
        }
        for (int i = 107; i < 124; i++) {
            args[97] = (byte) i;
            if (sha1_32(args) == -1392187154) break;
        }
        for (int i = 28; i < 48; i++) {
            args[98] = (byte) i;
            if (sha1_32(args) == 1377026070) break;
        }
        // Byte 99: 11 candidates, 24 through 34.
        for (int i = 24; i < 35; i++) {
            args[99] = (byte) i;
            if (sha1_32(args) == 75737623) break;
        }
        for (int i = -45; i < -34; i++) {
            args[100] = (byte) i;
            if (sha1_32(args) == -520738081) break;
        }
        for (int i = -82; i < -70; i++) {
            args[101] = (byte) i;
            if (sha1_32(args) == -265583895) break;
        }
        for (int i = -43; i < -30; i++) {
            args[102] = (byte) i;
            if (sha1_32(args) == 618977450) break;
        }
        // Byte 103: 23 candidates, -17 through 5.
        for (int i = -17; i < 6; i++) {
            args[103] = (byte) i;
            if (sha1_32(args) == 217189815) break;
        }
        // Byte 104: 27 candidates, 101 through 127.
        for (int i = 101; i < 128; i++) {
            args[104] = (byte) i;
            if (sha1_32(args) == 1078490741) break;
        }
        for (int i = 10; i < 26; i++) {
            args[105] = (byte) i;
            if (sha1_32(args) == -373720635) break;
        }
        for (int i = -70; i < -47; i++) {
            args[106] = (byte) i;
            if (sha1_32(args) == -1600620834) break;
        }
        for (int i = 110; i < 128; i++) {
            args[107] = (byte) i;
            if (sha1_32(args) == -1442920126) break;
        }
        for (int i = -90; i < -77; i++) {
            args[108] = (byte) i;
            if (sha1_32(args) == 105157494) break;
        }
        // Byte 109: 26 candidates, 99 through 124.
        for (int i = 99; i < 125; i++) {
            args[109] = (byte) i;
            if (sha1_32(args) == 1187125370) break;
        }
        for (int i = 26; i < 42; i++) {
            args[110] = (byte) i;
            if (sha1_32(args) == -286296658) break;
        }
        // Byte 111: 4 candidates, -78 through -75.
        for (int i = -78; i < -74; i++) {
            args[111] = (byte) i;
            if (sha1_32(args) == -1667091962) break;
        }
        for (int i = 113; i < 128; i++) {
            args[112] = (byte) i;
            if (sha1_32(args) == -1703472007) break;
        }
        for (int i = 83; i < 92; i++) {
            args[113] = (byte) i;
            if (sha1_32(args) == -1390065797) break;
        }
        for (int i = 27; i < 51; i++) {
            args[114] = (byte) i;
            if (sha1_32(args) == -1365577874) break;
        }
        // Byte 115: 4 candidates, -93 through -90.
        for (int i = -93; i < -89; i++) {
            args[115] = (byte) i;
            if (sha1_32(args) == 774634010) break;
        }
        // Byte 116: 26 candidates, -114 through -89.
        for (int i = -114; i < -88; i++) {
            args[116] = (byte) i;
            if (sha1_32(args) == 1978135093) break;
        }
        for (int i = -25; i < -13; i++) {
            args[117] = (byte) i;
            if (sha1_32(args) == 259137692) break;
        }
        for (int i = 7; i < 32; i++) {
            args[118] = (byte) i;
            if (sha1_32(args) == 225803153) break;
        }
        // Byte 119: 4 candidates, -89 through -86.
        for (int i = -89; i < -85; i++) {
            args[119] = (byte) i;
            if (sha1_32(args) == -158418751) break;
        }
        for (int i = -74; i < -56; i++) {
            args[120] = (byte) i;
            if (sha1_32(args) == -2004338437) break;
        }
        for (int i = -96; i < -78; i++) {
            args[121] = (byte) i;
            if (sha1_32(args) == -1814083284) break;
        }
        // Byte 122 tries the top 4 byte values, 124 through 127.
        for (int i = 124; i < 128; i++) {
            args[122] = (byte) i;
            if (sha1_32(args) == 1605312037) break;
        }
        for (int i = -91; i < -82; i++) {
            args[123] = (byte) i;
            if (sha1_32(args) == 467268252) break;
        }
        // Byte 124: 4 candidates, -52 through -49.
        for (int i = -52; i < -48; i++) {
            args[124] = (byte) i;
            if (sha1_32(args) == -203508784) break;
        }
        for (int i = 63; i < 81; i++) {
            args[125] = (byte) i;
            if (sha1_32(args) == 1820989177) break;
        }
        for (int i = -56; i < -44; i++) {
            args[126] = (byte) i;
            if (sha1_32(args) == -1055780509) break;
        }
        for (int i = 48; i < 69; i++) {
            args[127] = (byte) i;
            if (sha1_32(args) == -1644078535) break;
        }
        for (int i = 34; i < 45; i++) {
            args[128] = (byte) i;
            if (sha1_32(args) == 294182971) break;
        }
        for (int i = 93; i < 107; i++) {
            args[129] = (byte) i;
            if (sha1_32(args) == -1053713037) break;
        }
        // Byte 130: 29 candidates, -9 through 19; 0 is the tenth and repeats byte 129's buffer,
        // whose target differs.
        for (int i = -9; i < 20; i++) {
            args[130] = (byte) i;
            if (sha1_32(args) == 920775153) break;
        }
        for (int i = -30; i < -9; i++) {
            args[131] = (byte) i;
            if (sha1_32(args) == -1328199305) break;
        }
        for (int i = 102; i < 123; i++) {
            args[132] = (byte) i;
            if (sha1_32(args) == 86156820) break;
        }
        // Byte 133 has 3 candidates, -95 through -93.
        for (int i = -95; i < -92; i++) {
            args[133] = (byte) i;
            if (sha1_32(args) == -759387993) break;
        }
        // Byte 134: 24 candidates, -122 through -99.
        for (int i = -122; i < -98; i++) {
            args[134] = (byte) i;
            if (sha1_32(args) == 115196269) break;
        }
        for (int i = 70; i < 88; i++) {
            args[135] = (byte) i;
            if (sha1_32(args) == -2112840799) break;
        }
        // Byte 136: 26 candidates, 61 through 86.
        for (int i = 61; i < 87; i++) {
            args[136] = (byte) i;
            if (sha1_32(args) == -236878371) break;
        }
        // Byte 137: 27 candidates, 45 through 71.
        for (int i = 45; i < 72; i++) {
            args[137] = (byte) i;
            if (sha1_32(args) == 1681516318) break;
        }
        for (int i = 22; i < 41; i++) {
            args[138] = (byte) i;
            if (sha1_32(args) == 1000607236) break;
        }
        // Byte 139: 22 candidates, -13 through 8.
        for (int i = -13; i < 9; i++) {
            args[139] = (byte) i;
            if (sha1_32(args) == 627265942) break;
        }
        for (int i = -96; i < -88; i++) {
            args[140] = (byte) i;
            if (sha1_32(args) == 1755967366) break;
        }
        // Byte 141: 6 candidates, 80 through 85.
        for (int i = 80; i < 86; i++) {
            args[141] = (byte) i;
            if (sha1_32(args) == -290251080) break;
        }
        for (int i = 117; i < 128; i++) {
            args[142] = (byte) i;
            if (sha1_32(args) == 1461463682) break;
        }
        // Byte 143: 7 candidates, 1 through 7. Starting at 1 leaves 0 out, so the byte is
        // overwritten even if nothing matches.
        for (int i = 1; i < 8; i++) {
            args[143] = (byte) i;
            if (sha1_32(args) == 1542260402) break;
        }
        for (int i = -79; i < -69; i++) {
            args[144] = (byte) i;
            if (sha1_32(args) == 1919572791) break;
        }
        // Byte 145: 5 candidates, 91 through 95.
        for (int i = 91; i < 96; i++) {
            args[145] = (byte) i;
            if (sha1_32(args) == 62492639) break;
        }
        // Byte 146: 4 candidates, -45 through -42.
        for (int i = -45; i < -41; i++) {
            args[146] = (byte) i;
            if (sha1_32(args) == -1982238783) break;
        }
        for (int i = 40; i < 59; i++) {
            args[147] = (byte) i;
            if (sha1_32(args) == 389305781) break;
        }
        for (int i = 84; i < 92; i++) {
            args[148] = (byte) i;
            if (sha1_32(args) == 1532659561) break;
        }
        for (int i = 30; i < 53; i++) {
            args[149] = (byte) i;
            if (sha1_32(args) == -1711212822) break;
        }
        for (int i = -114; i < -93; i++) {
            args[150] = (byte) i;
            if (sha1_32(args) == 1801886044) break;
        }
        for (int i = -97; i < -89; i++) {
            args[151] = (byte) i;
            if (sha1_32(args) == 1982718483) break;
        }
        // Byte 152: 29 candidates, 44 through 72.
        for (int i = 44; i < 73; i++) {
            args[152] = (byte) i;
            if (sha1_32(args) == -178726803) break;
        }
        for (int i = -31; i < -12; i++) {
            args[153] = (byte) i;
            if (sha1_32(args) == 869580272) break;
        }
        for (int i = -42; i < -19; i++) {
            args[154] = (byte) i;
            if (sha1_32(args) == -60776768) break;
        }
        for (int i = -42; i < -14; i++) {
            args[155] = (byte) i;
            if (sha1_32(args) == -629030206) break;
        }
        for (int i = 56; i < 78; i++) {
            args[156] = (byte) i;
            if (sha1_32(args) == 474225116) break;
        }
        for (int i = -54; i < -40; i++) {
            args[157] = (byte) i;
            if (sha1_32(args) == -493013978) break;
        }
        // Byte 158: 28 candidates, -79 through -52.
        for (int i = -79; i < -51; i++) {
            args[158] = (byte) i;
            if (sha1_32(args) == 530603177) break;
        }
        for (int i = 34; i < 44; i++) {
            args[159] = (byte) i;
            if (sha1_32(args) == 1069316994) break;
        }
        // Byte 160: 7 candidates, -121 through -115.
        for (int i = -121; i < -114; i++) {
            args[160] = (byte) i;
            if (sha1_32(args) == -1893430995) break;
        }
        for (int i = -115; i < -100; i++) {
            args[161] = (byte) i;
            if (sha1_32(args) == 1622967477) break;
        }
        for (int i = 99; i < 111; i++) {
            args[162] = (byte) i;
            if (sha1_32(args) == -768149950) break;
        }
        // Byte 163: 6 candidates, 122 through 127.
        for (int i = 122; i < 128; i++) {
            args[163] = (byte) i;
            if (sha1_32(args) == 1217462115) break;
        }
        for (int i = 10; i < 18; i++) {
            args[164] = (byte) i;
            if (sha1_32(args) == -2014121803) break;
        }
        for (int i = 30; i < 49; i++) {
            args[165] = (byte) i;
            if (sha1_32(args) == -383423583) break;
        }
        for (int i = -119; i < -104; i++) {
            args[166] = (byte) i;
            if (sha1_32(args) == -540602841) break;
        }
        for (int i = 54; i < 72; i++) {
            args[167] = (byte) i;
            if (sha1_32(args) == 1687573686) break;
        }
        // Byte 168: 15 candidates, 113 through 127.
        for (int i = 113; i < 128; i++) {
            args[168] = (byte) i;
            if (sha1_32(args) == -713975656) break;
        }
        for (int i = -60; i < -44; i++) {
            args[169] = (byte) i;
            if (sha1_32(args) == -974639330) break;
        }
        for (int i = 80; i < 93; i++) {
            args[170] = (byte) i;
            if (sha1_32(args) == -730329719) break;
        }
        for (int i = -58; i < -39; i++) {
            args[171] = (byte) i;
            if (sha1_32(args) == 1155667801) break;
        }
        for (int i = -71; i < -57; i++) {
            args[172] = (byte) i;
            if (sha1_32(args) == 257106684) break;
        }
        for (int i = -102; i < -89; i++) {
            args[173] = (byte) i;
            if (sha1_32(args) == -1517479166) break;
        }
        for (int i = 67; i < 86; i++) {
            args[174] = (byte) i;
            if (sha1_32(args) == 1923817990) break;
        }
        for (int i = 58; i < 74; i++) {
            args[175] = (byte) i;
            if (sha1_32(args) == 636860717) break;
        }
        for (int i = 10; i < 23; i++) {
            args[176] = (byte) i;
            if (sha1_32(args) == 355384166) break;
        }
        // Byte 177 has 3 candidates, -48 through -46.
        for (int i = -48; i < -45; i++) {
            args[177] = (byte) i;
            if (sha1_32(args) == 1425132629) break;
        }
        for (int i = 55; i < 63; i++) {
            args[178] = (byte) i;
            if (sha1_32(args) == 1351036767) break;
        }
        // Byte 179: 16 candidates, -2 through 13.
        for (int i = -2; i < 14; i++) {
            args[179] = (byte) i;
            if (sha1_32(args) == -872252260) break;
        }
        // Byte 180: 24 candidates, 1 through 24.
        for (int i = 1; i < 25; i++) {
            args[180] = (byte) i;
            if (sha1_32(args) == -1775787229) break;
        }
        for (int i = 58; i < 70; i++) {
            args[181] = (byte) i;
            if (sha1_32(args) == -456742104) break;
        }
        for (int i = -69; i < -60; i++) {
            args[182] = (byte) i;
            if (sha1_32(args) == 1284690153) break;
        }
        for (int i = -30; i < -18; i++) {
            args[183] = (byte) i;
            if (sha1_32(args) == -1489102370) break;
        }
        for (int i = -59; i < -45; i++) {
            args[184] = (byte) i;
            if (sha1_32(args) == 1607908149) break;
        }
        for (int i = -76; i < -63; i++) {
            args[185] = (byte) i;
            if (sha1_32(args) == 201016528) break;
        }
        // Byte 186: 3 candidates, -92 through -90.
        for (int i = -92; i < -89; i++) {
            args[186] = (byte) i;
            if (sha1_32(args) == 1253518875) break;
        }
        // Byte 187: 30 candidates, -86 through -57, among the widest searches.
        for (int i = -86; i < -56; i++) {
            args[187] = (byte) i;
            if (sha1_32(args) == 884998443) break;
        }
        for (int i = 91; i < 105; i++) {
            args[188] = (byte) i;
            if (sha1_32(args) == 859061684) break;
        }
        // Byte 189: 6 candidates, -39 through -34.
        for (int i = -39; i < -33; i++) {
            args[189] = (byte) i;
            if (sha1_32(args) == 623774347) break;
        }
        // Byte 190: 17 candidates, -10 through 6.
        for (int i = -10; i < 7; i++) {
            args[190] = (byte) i;
            if (sha1_32(args) == -1102883886) break;
        }
        for (int i = 92; i < 115; i++) {
            args[191] = (byte) i;
            if (sha1_32(args) == -1758770857) break;
        }
        for (int i = -125; i < -110; i++) {
            args[192] = (byte) i;
            if (sha1_32(args) == 1516319884) break;
        }
        for (int i = 66; i < 80; i++) {
            args[193] = (byte) i;
            if (sha1_32(args) == -1267209901) break;
        }
        for (int i = 51; i < 68; i++) {
            args[194] = (byte) i;
            if (sha1_32(args) == -237386266) break;
        }
        // Byte 195: 20 candidates, -8 through 11.
        for (int i = -8; i < 12; i++) {
            args[195] = (byte) i;
            if (sha1_32(args) == -1322839410) break;
        }
        for (int i = 58; i < 77; i++) {
            args[196] = (byte) i;
            if (sha1_32(args) == 1335341155) break;
        }
        for (int i = 110; i < 127; i++) {
            args[197] = (byte) i;
            if (sha1_32(args) == 1994029640) break;
        }
        for (int i = -58; i < -38; i++) {
            args[198] = (byte) i;
            if (sha1_32(args) == -1263363038) break;
        }
        for (int i = 55; i < 74; i++) {
            args[199] = (byte) i;
            if (sha1_32(args) == -532664838) break;
        }
        for (int i = -99; i < -81; i++) {
            args[200] = (byte) i;
            if (sha1_32(args) == 1843320847) break;
        }
        for (int i = 45; i < 54; i++) {
            args[201] = (byte) i;
            if (sha1_32(args) == 1997660072) break;
        }
        // Byte 202: 27 candidates, -125 through -99.
        for (int i = -125; i < -98; i++) {
            args[202] = (byte) i;
            if (sha1_32(args) == -1785196499) break;
        }
        for (int i = -49; i < -40; i++) {
            args[203] = (byte) i;
            if (sha1_32(args) == 1675212303) break;
        }
        for (int i = 54; i < 67; i++) {
            args[204] = (byte) i;
            if (sha1_32(args) == 1272632395) break;
        }
        for (int i = 10; i < 29; i++) {
            args[205] = (byte) i;
            if (sha1_32(args) == 1040068413) break;
        }
        for (int i = 65; i < 76; i++) {
            args[206] = (byte) i;
            if (sha1_32(args) == -440908917) break;
        }
        for (int i = 101; i < 122; i++) {
            args[207] = (byte) i;
            if (sha1_32(args) == 264351407) break;
        }
        for (int i = 86; i < 100; i++) {
            args[208] = (byte) i;
            if (sha1_32(args) == 1440131101) break;
        }
        // Byte 209 has 2 candidates, 126 and 127; on no match 127 stays.
        for (int i = 126; i < 128; i++) {
            args[209] = (byte) i;
            if (sha1_32(args) == 571694844) break;
        }
        // Byte 210: 24 candidates, -22 through 1.
        for (int i = -22; i < 2; i++) {
            args[210] = (byte) i;
            if (sha1_32(args) == 488407420) break;
        }
        // Byte 211: 17 candidates, -17 through -1; the exclusive bound 0 keeps 0 out.
        for (int i = -17; i < 0; i++) {
            args[211] = (byte) i;
            if (sha1_32(args) == -1162526831) break;
        }
        // Byte 212: 27 candidates, -128 through -102.
        for (int i = -128; i < -101; i++) {
            args[212] = (byte) i;
            if (sha1_32(args) == -1336763468) break;
        }
        // Byte 213: 17 candidates, -8 through 8.
        for (int i = -8; i < 9; i++) {
            args[213] = (byte) i;
            if (sha1_32(args) == -1328371556) break;
        }
        for (int i = -115; i < -104; i++) {
            args[214] = (byte) i;
            if (sha1_32(args) == -901358964) break;
        }
        for (int i = -23; i < -1; i++) {
            args[215] = (byte) i;
            if (sha1_32(args) == 1196219788) break;
        }
        // Byte 216: 29 candidates, 27 through 55.
        for (int i = 27; i < 56; i++) {
            args[216] = (byte) i;
            if (sha1_32(args) == -379295887) break;
        }
        // Byte 217: 5 candidates, 15 through 19.
        for (int i = 15; i < 20; i++) {
            args[217] = (byte) i;
            if (sha1_32(args) == -1528959370) break;
        }
        for (int i = -63; i < -44; i++) {
            args[218] = (byte) i;
            if (sha1_32(args) == -1277261527) break;
        }
        for (int i = -30; i < -20; i++) {
            args[219] = (byte) i;
            if (sha1_32(args) == 1145437506) break;
        }
        for (int i = -24; i < -3; i++) {
            args[220] = (byte) i;
            if (sha1_32(args) == -2028099999) break;
        }
        // Byte 221: 15 candidates, -4 through 10.
        for (int i = -4; i < 11; i++) {
            args[221] = (byte) i;
            if (sha1_32(args) == -304657480) break;
        }
        for (int i = 30; i < 49; i++) {
            args[222] = (byte) i;
            if (sha1_32(args) == -1951849013) break;
        }
        for (int i = 103; i < 121; i++) {
            args[223] = (byte) i;
            if (sha1_32(args) == -137043007) break;
        }
        for (int i = -91; i < -83; i++) {
            args[224] = (byte) i;
            if (sha1_32(args) == 506426103) break;
        }
        for (int i = 15; i < 32; i++) {
            args[225] = (byte) i;
            if (sha1_32(args) == 1068625345) break;
        }
        for (int i = 38; i < 59; i++) {
            args[226] = (byte) i;
            if (sha1_32(args) == -652298995) break;
        }
        for (int i = 31; i < 47; i++) {
            args[227] = (byte) i;
            if (sha1_32(args) == 1078618653) break;
        }
        // Byte 228: 5 candidates, -20 through -16.
        for (int i = -20; i < -15; i++) {
            args[228] = (byte) i;
            if (sha1_32(args) == -883698871) break;
        }
        for (int i = 56; i < 73; i++) {
            args[229] = (byte) i;
            if (sha1_32(args) == -85657952) break;
        }
        // Byte 230: 26 candidates, -21 through 4.
        for (int i = -21; i < 5; i++) {
            args[230] = (byte) i;
            if (sha1_32(args) == 1158041168) break;
        }
        for (int i = -114; i < -87; i++) {
            args[231] = (byte) i;
            if (sha1_32(args) == 345536670) break;
        }
        // Byte 232: 21 candidates, -15 through 5.
        for (int i = -15; i < 6; i++) {
            args[232] = (byte) i;
            if (sha1_32(args) == 284501750) break;
        }
        for (int i = -48; i < -33; i++) {
            args[233] = (byte) i;
            if (sha1_32(args) == -374309750) break;
        }
        // Byte 234: 10 candidates, -8 through 1.
        for (int i = -8; i < 2; i++) {
            args[234] = (byte) i;
            if (sha1_32(args) == 2063900704) break;
        }
        for (int i = -57; i < -41; i++) {
            args[235] = (byte) i;
            if (sha1_32(args) == -938690592) break;
        }
        for (int i = -53; i < -38; i++) {
            args[236] = (byte) i;
            if (sha1_32(args) == 1656352399) break;
        }
        for (int i = 21; i < 35; i++) {
            args[237] = (byte) i;
            if (sha1_32(args) == 986658511) break;
        }
        // Byte 238: 28 candidates, 13 through 40.
        for (int i = 13; i < 41; i++) {
            args[238] = (byte) i;
            if (sha1_32(args) == -422613422) break;
        }
        for (int i = 95; i < 103; i++) {
            args[239] = (byte) i;
            if (sha1_32(args) == -715028885) break;
        }
        for (int i = -84; i < -63; i++) {
            args[240] = (byte) i;
            if (sha1_32(args) == 84236245) break;
        }
        for (int i = 51; i < 63; i++) {
            args[241] = (byte) i;
            if (sha1_32(args) == 730807138) break;
        }
        for (int i = -92; i < -75; i++) {
            args[242] = (byte) i;
            if (sha1_32(args) == 1752415897) break;
        }
        for (int i = -66; i < -45; i++) {
            args[243] = (byte) i;
            if (sha1_32(args) == 1380571567) break;
        }
        // Byte 244: 7 candidates, 47 through 53.
        for (int i = 47; i < 54; i++) {
            args[244] = (byte) i;
            if (sha1_32(args) == 41252438) break;
        }
        for (int i = -13; i < 5; i++) {
            args[245] = (byte) i;
            if (sha1_32(args) == -531239310) break;
        }
        // Byte 246: 7 candidates, -23 through -17.
        for (int i = -23; i < -16; i++) {
            args[246] = (byte) i;
            if (sha1_32(args) == -166187301) break;
        }
        for (int i = 33; i < 48; i++) {
            args[247] = (byte) i;
            if (sha1_32(args) == -927754850) break;
        }
        for (int i = -55; i < -32; i++) {
            args[248] = (byte) i;
            if (sha1_32(args) == -294379576) break;
        }
        for (int i = -121; i < -111; i++) {
            args[249] = (byte) i;
            if (sha1_32(args) == 326766673) break;
        }
        for (int i = -100; i < -85; i++) {
            args[250] = (byte) i;
            if (sha1_32(args) == 837148788) break;
        }
        // Byte 251: 8 candidates, 2 through 9.
        for (int i = 2; i < 10; i++) {
            args[251] = (byte) i;
            if (sha1_32(args) == 1384963696) break;
        }
        for (int i = -24; i < -15; i++) {
            args[252] = (byte) i;
            if (sha1_32(args) == -459798024) break;
        }
        for (int i = 25; i < 45; i++) {
            args[253] = (byte) i;
            if (sha1_32(args) == 1159262478) break;
        }
        for (int i = 40; i < 48; i++) {
            args[254] = (byte) i;
            if (sha1_32(args) == -2025636861) break;
        }
        for (int i = -122; i < -108; i++) {
            args[255] = (byte) i;
            if (sha1_32(args) == -1279959128) break;
        }
        for (int i = -43; i < -34; i++) {
            args[256] = (byte) i;
            if (sha1_32(args) == 126637140) break;
        }
        for (int i = 55; i < 79; i++) {
            args[257] = (byte) i;
            if (sha1_32(args) == 1026343168) break;
        }
        for (int i = -24; i < -11; i++) {
            args[258] = (byte) i;
            if (sha1_32(args) == 1566774941) break;
        }
        for (int i = -122; i < -112; i++) {
            args[259] = (byte) i;
            if (sha1_32(args) == -815386486) break;
        }
        for (int i = 75; i < 96; i++) {
            args[260] = (byte) i;
            if (sha1_32(args) == 532086316) break;
        }
        for (int i = -63; i < -48; i++) {
            args[261] = (byte) i;
            if (sha1_32(args) == -1442913932) break;
        }
        // Byte 262: 14 candidates, -9 through 4.
        for (int i = -9; i < 5; i++) {
            args[262] = (byte) i;
            if (sha1_32(args) == 334928680) break;
        }
        // Byte 263: 4 candidates, 72 through 75.
        for (int i = 72; i < 76; i++) {
            args[263] = (byte) i;
            if (sha1_32(args) == -278272091) break;
        }
        for (int i = 95; i < 108; i++) {
            args[264] = (byte) i;
            if (sha1_32(args) == -829935650) break;
        }
        for (int i = -75; i < -57; i++) {
            args[265] = (byte) i;
            if (sha1_32(args) == -1864833102) break;
        }
        // Byte 266: 25 candidates, -80 through -56.
        for (int i = -80; i < -55; i++) {
            args[266] = (byte) i;
            if (sha1_32(args) == -190172252) break;
        }
        for (int i = 3; i < 26; i++) {
            args[267] = (byte) i;
            if (sha1_32(args) == 1481223099) break;
        }
        for (int i = -80; i < -68; i++) {
            args[268] = (byte) i;
            if (sha1_32(args) == -753524592) break;
        }
        for (int i = -84; i < -77; i++) {
            args[269] = (byte) i;
            if (sha1_32(args) == 1791953316) break;
        }
        // Byte 270: 26 candidates, -69 through -44.
        for (int i = -69; i < -43; i++) {
            args[270] = (byte) i;
            if (sha1_32(args) == -1575614009) break;
        }
        for (int i = -50; i < -32; i++) {
            args[271] = (byte) i;
            if (sha1_32(args) == 1891965210) break;
        }
        for (int i = -41; i < -23; i++) {
            args[272] = (byte) i;
            if (sha1_32(args) == -2007970246) break;
        }
        for (int i = 57; i < 75; i++) {
            args[273] = (byte) i;
            if (sha1_32(args) == -1609864618) break;
        }
        for (int i = 106; i < 121; i++) {
            args[274] = (byte) i;
            if (sha1_32(args) == -329743712) break;
        }
        for (int i = -23; i < -5; i++) {
            args[275] = (byte) i;
            if (sha1_32(args) == -1876062684) break;
        }
        for (int i = -32; i < -13; i++) {
            args[276] = (byte) i;
            if (sha1_32(args) == 1014316963) break;
        }
        // Byte 277: 5 candidates, -64 through -60.
        for (int i = -64; i < -59; i++) {
            args[277] = (byte) i;
            if (sha1_32(args) == 247455056) break;
        }
        // Byte 278: 7 candidates, 121 through 127.
        for (int i = 121; i < 128; i++) {
            args[278] = (byte) i;
            if (sha1_32(args) == -420517264) break;
        }
        // Byte 279: 6 candidates, -81 through -76.
        for (int i = -81; i < -75; i++) {
            args[279] = (byte) i;
            if (sha1_32(args) == 1643570514) break;
        }
        for (int i = -92; i < -76; i++) {
            args[280] = (byte) i;
            if (sha1_32(args) == -135566623) break;
        }
        for (int i = 42; i < 62; i++) {
            args[281] = (byte) i;
            if (sha1_32(args) == -622423093) break;
        }
        for (int i = 49; i < 73; i++) {
            args[282] = (byte) i;
            if (sha1_32(args) == -807139778) break;
        }
        for (int i = 115; i < 128; i++) {
            args[283] = (byte) i;
            if (sha1_32(args) == -1885074620) break;
        }
        for (int i = -50; i < -29; i++) {
            args[284] = (byte) i;
            if (sha1_32(args) == -1992861443) break;
        }
        for (int i = -55; i < -37; i++) {
            args[285] = (byte) i;
            if (sha1_32(args) == 1476225364) break;
        }
        // Byte 286: 7 candidates, 24 through 30.
        for (int i = 24; i < 31; i++) {
            args[286] = (byte) i;
            if (sha1_32(args) == -250612245) break;
        }
        for (int i = -58; i < -50; i++) {
            args[287] = (byte) i;
            if (sha1_32(args) == 539138509) break;
        }
        for (int i = 42; i < 55; i++) {
            args[288] = (byte) i;
            if (sha1_32(args) == 1481517372) break;
        }
        // Byte 289: 5 candidates, -85 through -81.
        for (int i = -85; i < -80; i++) {
            args[289] = (byte) i;
            if (sha1_32(args) == -793799544) break;
        }
        // Byte 290 tries -1, 0, 1 and 2. Candidate 0 repeats byte 289's buffer with prefix
        // -793799544, not this target, so the result is -1, 1 or 2, with 2 kept on no match.
        for (int i = -1; i < 3; i++) {
            args[290] = (byte) i;
            if (sha1_32(args) == 122953173) break;
        }
        for (int i = 94; i < 112; i++) {
            args[291] = (byte) i;
            if (sha1_32(args) == 1183101855) break;
        }
        // Byte 292's range holds only 69, so the byte becomes 69 whatever the comparison gives;
        // the hash is computed but cannot change the result.
        for (int i = 69; i < 70; i++) {
            args[292] = (byte) i;
            if (sha1_32(args) == 1311746060) break;
        }
        // Byte 293: 6 candidates, 87 through 92.
        for (int i = 87; i < 93; i++) {
            args[293] = (byte) i;
            if (sha1_32(args) == 1751584605) break;
        }
        for (int i = 119; i < 128; i++) {
            args[294] = (byte) i;
            if (sha1_32(args) == 84921884) break;
        }
        for (int i = 83; i < 98; i++) {
            args[295] = (byte) i;
            if (sha1_32(args) == 636351517) break;
        }
        for (int i = 97; i < 109; i++) {
            args[296] = (byte) i;
            if (sha1_32(args) == 365287218) break;
        }
        for (int i = -73; i < -55; i++) {
            args[297] = (byte) i;
            if (sha1_32(args) == 535605063) break;
        }
        for (int i = 8; i < 27; i++) {
            args[298] = (byte) i;
            if (sha1_32(args) == -1187154473) break;
        }
        for (int i = -123; i < -111; i++) {
            args[299] = (byte) i;
            if (sha1_32(args) == 48420399) break;
        }
        for (int i = 39; i < 52; i++) {
            args[300] = (byte) i;
            if (sha1_32(args) == 849604334) break;
        }
        for (int i = 57; i < 74; i++) {
            args[301] = (byte) i;
            if (sha1_32(args) == -137525025) break;
        }
        for (int i = -122; i < -99; i++) {
            args[302] = (byte) i;
            if (sha1_32(args) == 1452752204) break;
        }
        for (int i = -30; i < -16; i++) {
            args[303] = (byte) i;
            if (sha1_32(args) == -950343165) break;
        }
        for (int i = 72; i < 83; i++) {
            args[304] = (byte) i;
            if (sha1_32(args) == 1713319946) break;
        }
        // Byte 305: 18 candidates, -3 through 14.
        for (int i = -3; i < 15; i++) {
            args[305] = (byte) i;
            if (sha1_32(args) == -1547475556) break;
        }
        // Byte 306: 30 candidates, -121 through -92.
        for (int i = -121; i < -91; i++) {
            args[306] = (byte) i;
            if (sha1_32(args) == 175830851) break;
        }
        for (int i = 84; i < 107; i++) {
            args[307] = (byte) i;
            if (sha1_32(args) == -1930240484) break;
        }
        for (int i = -42; i < -24; i++) {
            args[308] = (byte) i;
            if (sha1_32(args) == 1361384762) break;
        }
        for (int i = -20; i < -3; i++) {
            args[309] = (byte) i;
            if (sha1_32(args) == 1324175850) break;
        }
        for (int i = 88; i < 110; i++) {
            args[310] = (byte) i;
            if (sha1_32(args) == -442451267) break;
        }
        for (int i = 111; i < 128; i++) {
            args[311] = (byte) i;
            if (sha1_32(args) == -705947769) break;
        }
        for (int i = 30; i < 45; i++) {
            args[312] = (byte) i;
            if (sha1_32(args) == 127880699) break;
        }
        for (int i = -119; i < -102; i++) {
            args[313] = (byte) i;
            if (sha1_32(args) == -1030154061) break;
        }
        // Byte 314: 24 candidates, -108 through -85.
        for (int i = -108; i < -84; i++) {
            args[314] = (byte) i;
            if (sha1_32(args) == 1732436040) break;
        }
        for (int i = -35; i < -25; i++) {
            args[315] = (byte) i;
            if (sha1_32(args) == 231774420) break;
        }
        for (int i = 13; i < 30; i++) {
            args[316] = (byte) i;
            if (sha1_32(args) == 1222318610) break;
        }
        for (int i = -48; i < -33; i++) {
            args[317] = (byte) i;
            if (sha1_32(args) == 2115352112) break;
        }
        for (int i = -92; i < -72; i++) {
            args[318] = (byte) i;
            if (sha1_32(args) == -1041283256) break;
        }
        for (int i = 70; i < 80; i++) {
            args[319] = (byte) i;
            if (sha1_32(args) == -1624295257) break;
        }
        for (int i = -100; i < -90; i++) {
            args[320] = (byte) i;
            if (sha1_32(args) == -681762787) break;
        }
        for (int i = 52; i < 68; i++) {
            args[321] = (byte) i;
            if (sha1_32(args) == -2117198092) break;
        }
        for (int i = -116; i < -107; i++) {
            args[322] = (byte) i;
            if (sha1_32(args) == 818339175) break;
        }
        for (int i = -104; i < -87; i++) {
            args[323] = (byte) i;
            if (sha1_32(args) == 243708983) break;
        }
        // Byte 324 starts at 0, so its first hash is of the same buffer byte 323 left, prefix
        // 243708983 if that loop matched. That is not 1422373791, so the first try always fails in
        // that case, and the match lies in 1 through 12.
        for (int i = 0; i < 13; i++) {
            args[324] = (byte) i;
            if (sha1_32(args) == 1422373791) break;
        }
        // Byte 325: 29 candidates, -88 through -60.
        for (int i = -88; i < -59; i++) {
            args[325] = (byte) i;
            if (sha1_32(args) == -1199658429) break;
        }
        for (int i = -37; i < -31; i++) {
            args[326] = (byte) i;
            if (sha1_32(args) == -194723542) break;
        }
        for (int i = -80; i < -66; i++) {
            args[327] = (byte) i;
            if (sha1_32(args) == 498365763) break;
        }
        for (int i = -128; i < -108; i++) {
            args[328] = (byte) i;
            if (sha1_32(args) == 437573098) break;
        }
        // Byte 329: 28 candidates, -123 through -96.
        for (int i = -123; i < -95; i++) {
            args[329] = (byte) i;
            if (sha1_32(args) == -797103427) break;
        }
        for (int i = -62; i < -53; i++) {
            args[330] = (byte) i;
            if (sha1_32(args) == 1549291010) break;
        }
        for (int i = -59; i < -49; i++) {
            args[331] = (byte) i;
            if (sha1_32(args) == 830170680) break;
        }
        for (int i = -45; i < -24; i++) {
            args[332] = (byte) i;
            if (sha1_32(args) == 1244705414) break;
        }
        // Byte 333: 27 candidates, 81 through 107.
        for (int i = 81; i < 108; i++) {
            args[333] = (byte) i;
            if (sha1_32(args) == 243533792) break;
        }
        for (int i = 43; i < 56; i++) {
            args[334] = (byte) i;
            if (sha1_32(args) == -796732867) break;
        }
        // Byte 335: 3 candidates, 30 through 32.
        for (int i = 30; i < 33; i++) {
            args[335] = (byte) i;
            if (sha1_32(args) == 646632140) break;
        }
        for (int i = -124; i < -98; i++) {
            args[336] = (byte) i;
            if (sha1_32(args) == -1957831968) break;
        }
        // Byte 337: 5 candidates, 42 through 46.
        for (int i = 42; i < 47; i++) {
            args[337] = (byte) i;
            if (sha1_32(args) == 231031906) break;
        }
        // Byte 338 has 2 candidates, -51 and -50.
        for (int i = -51; i < -49; i++) {
            args[338] = (byte) i;
            if (sha1_32(args) == -767170086) break;
        }
        for (int i = -123; i < -112; i++) {
            args[339] = (byte) i;
            if (sha1_32(args) == -54946676) break;
        }
        // Byte 340: 5 candidates, 29 through 33.
        for (int i = 29; i < 34; i++) {
            args[340] = (byte) i;
            if (sha1_32(args) == 918300313) break;
        }
        for (int i = -35; i < -14; i++) {
            args[341] = (byte) i;
            if (sha1_32(args) == -253783151) break;
        }
        // Byte 342 has 2 candidates, -30 and -29.
        for (int i = -30; i < -28; i++) {
            args[342] = (byte) i;
            if (sha1_32(args) == 1898699914) break;
        }
        for (int i = 41; i < 58; i++) {
            args[343] = (byte) i;
            if (sha1_32(args) == 908434875) break;
        }
        for (int i = 7; i < 21; i++) {
            args[344] = (byte) i;
            if (sha1_32(args) == -317274014) break;
        }
        // Byte 345: 3 candidates, 19 through 21.
        for (int i = 19; i < 22; i++) {
            args[345] = (byte) i;
            if (sha1_32(args) == -979443759) break;
        }
        for (int i = 60; i < 78; i++) {
            args[346] = (byte) i;
            if (sha1_32(args) == 829528086) break;
        }
        for (int i = 55; i < 80; i++) {
            args[347] = (byte) i;
            if (sha1_32(args) == -1519000236) break;
        }
        // Byte 348: 5 candidates, 77 through 81.
        for (int i = 77; i < 82; i++) {
            args[348] = (byte) i;
            if (sha1_32(args) == -1027109116) break;
        }
        for (int i = -89; i < -78; i++) {
            args[349] = (byte) i;
            if (sha1_32(args) == 505087465) break;
        }
        for (int i = -38; i < -18; i++) {
            args[350] = (byte) i;
            if (sha1_32(args) == -1449519375) break;
        }
        for (int i = 11; i < 18; i++) {
            args[351] = (byte) i;
            if (sha1_32(args) == 1242084269) break;
        }
        // Byte 352: 27 candidates, -54 through -28.
        for (int i = -54; i < -27; i++) {
            args[352] = (byte) i;
            if (sha1_32(args) == -878475105) break;
        }
        for (int i = -39; i < -14; i++) {
            args[353] = (byte) i;
            if (sha1_32(args) == -1267015344) break;
        }
        for (int i = 33; i < 48; i++) {
            args[354] = (byte) i;
            if (sha1_32(args) == -2122829663) break;
        }
        // Byte 355: 5 candidates, -128 through -124.
        for (int i = -128; i < -123; i++) {
            args[355] = (byte) i;
            if (sha1_32(args) == 1984801152) break;
        }
        for (int i = -75; i < -53; i++) {
            args[356] = (byte) i;
            if (sha1_32(args) == 2055373934) break;
        }
        for (int i = 21; i < 37; i++) {
            args[357] = (byte) i;
            if (sha1_32(args) == -2098805615) break;
        }
        for (int i = 67; i < 82; i++) {
            args[358] = (byte) i;
            if (sha1_32(args) == 562030111) break;
        }
        for (int i = -56; i < -38; i++) {
            args[359] = (byte) i;
            if (sha1_32(args) == -884543163) break;
        }
        for (int i = -119; i < -100; i++) {
            args[360] = (byte) i;
            if (sha1_32(args) == 1754862000) break;
        }
        for (int i = -67; i < -55; i++) {
            args[361] = (byte) i;
            if (sha1_32(args) == 607837254) break;
        }
        for (int i = 23; i < 37; i++) {
            args[362] = (byte) i;
            if (sha1_32(args) == -272871079) break;
        }
        // Byte 363: 29 candidates, 25 through 53.
        for (int i = 25; i < 54; i++) {
            args[363] = (byte) i;
            if (sha1_32(args) == 348664987) break;
        }
        for (int i = -93; i < -82; i++) {
            args[364] = (byte) i;
            if (sha1_32(args) == -2035689361) break;
        }
        for (int i = -51; i < -43; i++) {
            args[365] = (byte) i;
            if (sha1_32(args) == -1738611654) break;
        }
        for (int i = -68; i < -54; i++) {
            args[366] = (byte) i;
            if (sha1_32(args) == -24801489) break;
        }
        // Byte 367: 5 candidates, 40 through 44.
        for (int i = 40; i < 45; i++) {
            args[367] = (byte) i;
            if (sha1_32(args) == 755595111) break;
        }
        for (int i = 76; i < 84; i++) {
            args[368] = (byte) i;
            if (sha1_32(args) == 1891125040) break;
        }
        for (int i = 49; i < 67; i++) {
            args[369] = (byte) i;
            if (sha1_32(args) == 2126928327) break;
        }
        for (int i = 25; i < 40; i++) {
            args[370] = (byte) i;
            if (sha1_32(args) == 1130164860) break;
        }
        for (int i = -104; i < -94; i++) {
            args[371] = (byte) i;
            if (sha1_32(args) == 738141800) break;
        }
        for (int i = 25; i < 42; i++) {
            args[372] = (byte) i;
            if (sha1_32(args) == 194859630) break;
        }
        for (int i = -111; i < -90; i++) {
            args[373] = (byte) i;
            if (sha1_32(args) == -2001562389) break;
        }
        // Byte 374: 26 candidates, -117 through -92.
        for (int i = -117; i < -91; i++) {
            args[374] = (byte) i;
            if (sha1_32(args) == 759686422) break;
        }
        for (int i = 99; i < 116; i++) {
            args[375] = (byte) i;
            if (sha1_32(args) == 338229155) break;
        }
        for (int i = 43; i < 52; i++) {
            args[376] = (byte) i;
            if (sha1_32(args) == 1086858281) break;
        }
        for (int i = 42; i < 51; i++) {
            args[377] = (byte) i;
            if (sha1_32(args) == -1578705569) break;
        }
        for (int i = 99; i < 113; i++) {
            args[378] = (byte) i;
            if (sha1_32(args) == 1037555208) break;
        }
        for (int i = 29; i < 41; i++) {
            args[379] = (byte) i;
            if (sha1_32(args) == -548109409) break;
        }
        for (int i = 9; i < 21; i++) {
            args[380] = (byte) i;
            if (sha1_32(args) == 971507518) break;
        }
        for (int i = -107; i < -85; i++) {
            args[381] = (byte) i;
            if (sha1_32(args) == 1671827513) break;
        }
        // Byte 382: 13 candidates, -5 through 7.
        for (int i = -5; i < 8; i++) {
            args[382] = (byte) i;
            if (sha1_32(args) == -1141744794) break;
        }
        for (int i = 111; i < 128; i++) {
            args[383] = (byte) i;
            if (sha1_32(args) == 1248187591) break;
        }
        for (int i = 46; i < 54; i++) {
            args[384] = (byte) i;
            if (sha1_32(args) == -1977040954) break;
        }
        for (int i = -57; i < -45; i++) {
            args[385] = (byte) i;
            if (sha1_32(args) == -911232962) break;
        }
        // Byte 386: 27 candidates, -31 through -5.
        for (int i = -31; i < -4; i++) {
            args[386] = (byte) i;
            if (sha1_32(args) == -1885357642) break;
        }
        for (int i = 16; i < 40; i++) {
            args[387] = (byte) i;
            if (sha1_32(args) == -1936269474) break;
        }
        for (int i = -68; i < -51; i++) {
            args[388] = (byte) i;
            if (sha1_32(args) == 162759260) break;
        }
        // Byte 389: 7 candidates, 6 through 12.
        for (int i = 6; i < 13; i++) {
            args[389] = (byte) i;
            if (sha1_32(args) == -2069576514) break;
        }
        // Byte 390 has 2 candidates, -90 and -89.
        for (int i = -90; i < -88; i++) {
            args[390] = (byte) i;
            if (sha1_32(args) == -164582544) break;
        }
        // Byte 391: 10 candidates, 118 through 127.
        for (int i = 118; i < 128; i++) {
            args[391] = (byte) i;
            if (sha1_32(args) == -833654100) break;
        }
        for (int i = 45; i < 55; i++) {
            args[392] = (byte) i;
            if (sha1_32(args) == -621477242) break;
        }
        for (int i = -14; i < -4; i++) {
            args[393] = (byte) i;
            if (sha1_32(args) == 335725259) break;
        }
        for (int i = -63; i < -44; i++) {
            args[394] = (byte) i;
            if (sha1_32(args) == 1140337335) break;
        }
        for (int i = -116; i < -97; i++) {
            args[395] = (byte) i;
            if (sha1_32(args) == 155326878) break;
        }
        for (int i = 37; i < 50; i++) {
            args[396] = (byte) i;
            if (sha1_32(args) == -773017415) break;
        }
        for (int i = 44; i < 66; i++) {
            args[397] = (byte) i;
            if (sha1_32(args) == 696635449) break;
        }
        for (int i = -95; i < -79; i++) {
            args[398] = (byte) i;
            if (sha1_32(args) == 1018596726) break;
        }
        for (int i = 13; i < 24; i++) {
            args[399] = (byte) i;
            if (sha1_32(args) == 30014922) break;
        }
        for (int i = -78; i < -55; i++) {
            args[400] = (byte) i;
            if (sha1_32(args) == 559347091) break;
        }
        for (int i = -125; i < -100; i++) {
            args[401] = (byte) i;
            if (sha1_32(args) == -1134310551) break;
        }
        // Byte 402: 28 candidates, -51 through -24.
        for (int i = -51; i < -23; i++) {
            args[402] = (byte) i;
            if (sha1_32(args) == 2007140026) break;
        }
        for (int i = 21; i < 37; i++) {
            args[403] = (byte) i;
            if (sha1_32(args) == -1156046703) break;
        }
        for (int i = -34; i < -21; i++) {
            args[404] = (byte) i;
            if (sha1_32(args) == -1814186756) break;
        }
        for (int i = 52; i < 67; i++) {
            args[405] = (byte) i;
            if (sha1_32(args) == 1147257419) break;
        }
        for (int i = -40; i < -25; i++) {
            args[406] = (byte) i;
            if (sha1_32(args) == 1607374879) break;
        }
        for (int i = -56; i < -37; i++) {
            args[407] = (byte) i;
            if (sha1_32(args) == -80432449) break;
        }
        // Byte 408: 6 candidates, 31 through 36.
        for (int i = 31; i < 37; i++) {
            args[408] = (byte) i;
            if (sha1_32(args) == 557870361) break;
        }
        for (int i = 48; i < 66; i++) {
            args[409] = (byte) i;
            if (sha1_32(args) == 1467546139) break;
        }
        for (int i = -127; i < -117; i++) {
            args[410] = (byte) i;
            if (sha1_32(args) == -2127501808) break;
        }
        for (int i = 81; i < 97; i++) {
            args[411] = (byte) i;
            if (sha1_32(args) == 1200840167) break;
        }
        for (int i = 29; i < 45; i++) {
            args[412] = (byte) i;
            if (sha1_32(args) == 41859762) break;
        }
        for (int i = -117; i < -99; i++) {
            args[413] = (byte) i;
            if (sha1_32(args) == 53360149) break;
        }
        for (int i = 61; i < 75; i++) {
            args[414] = (byte) i;
            if (sha1_32(args) == 1095582653) break;
        }
        for (int i = -113; i < -90; i++) {
            args[415] = (byte) i;
            if (sha1_32(args) == 1755570458) break;
        }
        for (int i = -46; i < -32; i++) {
            args[416] = (byte) i;
            if (sha1_32(args) == 757563989) break;
        }
        for (int i = 16; i < 36; i++) {
            args[417] = (byte) i;
            if (sha1_32(args) == -691987441) break;
        }
        for (int i = 4; i < 16; i++) {
            args[418] = (byte) i;
            if (sha1_32(args) == -249360045) break;
        }
        for (int i = -77; i < -67; i++) {
            args[419] = (byte) i;
            if (sha1_32(args) == 1658569057) break;
        }
        for (int i = 76; i < 86; i++) {
            args[420] = (byte) i;
            if (sha1_32(args) == -1170668600) break;
        }
        // Byte 421: 17 candidates, -17 through -1.
        for (int i = -17; i < 0; i++) {
            args[421] = (byte) i;
            if (sha1_32(args) == -1858763086) break;
        }
        for (int i = -124; i < -103; i++) {
            args[422] = (byte) i;
            if (sha1_32(args) == -764413005) break;
        }
        for (int i = 95; i < 108; i++) {
            args[423] = (byte) i;
            if (sha1_32(args) == -1048877350) break;
        }
        for (int i = 61; i < 67; i++) {
            args[424] = (byte) i;
            if (sha1_32(args) == 1953738117) break;
        }
        for (int i = 12; i < 29; i++) {
            args[425] = (byte) i;
            if (sha1_32(args) == -1820655833) break;
        }
        // Byte 426: 7 candidates, -7 through -1; 0 is excluded by the bound.
        for (int i = -7; i < 0; i++) {
            args[426] = (byte) i;
            if (sha1_32(args) == 949915371) break;
        }
        for (int i = -99; i < -85; i++) {
            args[427] = (byte) i;
            if (sha1_32(args) == -2018140624) break;
        }
        // Byte 428: 26 candidates, 35 through 60.
        for (int i = 35; i < 61; i++) {
            args[428] = (byte) i;
            if (sha1_32(args) == -1273631663) break;
        }
        for (int i = 78; i < 87; i++) {
            args[429] = (byte) i;
            if (sha1_32(args) == -629736238) break;
        }
        // Byte 430: 4 candidates, -99 through -96.
        for (int i = -99; i < -95; i++) {
            args[430] = (byte) i;
            if (sha1_32(args) == 1484170134) break;
        }
        // Byte 431: 15 candidates, -7 through 7.
        for (int i = -7; i < 8; i++) {
            args[431] = (byte) i;
            if (sha1_32(args) == 1453705192) break;
        }
        for (int i = 110; i < 120; i++) {
            args[432] = (byte) i;
            if (sha1_32(args) == -331250821) break;
        }
        for (int i = -115; i < -92; i++) {
            args[433] = (byte) i;
            if (sha1_32(args) == 1375769161) break;
        }
        for (int i = 83; i < 92; i++) {
            args[434] = (byte) i;
            if (sha1_32(args) == -560979635) break;
        }
        // Byte 435: 20 candidates, -6 through 13.
        for (int i = -6; i < 14; i++) {
            args[435] = (byte) i;
            if (sha1_32(args) == 1416923346) break;
        }
        for (int i = -67; i < -53; i++) {
            args[436] = (byte) i;
            if (sha1_32(args) == 1162254573) break;
        }
        for (int i = -128; i < -110; i++) {
            args[437] = (byte) i;
            if (sha1_32(args) == -2096630393) break;
        }
        for (int i = -96; i < -76; i++) {
            args[438] = (byte) i;
            if (sha1_32(args) == 1868331590) break;
        }
        for (int i = 44; i < 64; i++) {
            args[439] = (byte) i;
            if (sha1_32(args) == -1092953378) break;
        }
        // Byte 440's range holds only 15, so the byte becomes 15 regardless of whether the hash
        // equals the target.
        for (int i = 15; i < 16; i++) {
            args[440] = (byte) i;
            if (sha1_32(args) == -642257) break;
        }
        for (int i = 70; i < 88; i++) {
            args[441] = (byte) i;
            if (sha1_32(args) == -366386841) break;
        }
        for (int i = 58; i < 73; i++) {
            args[442] = (byte) i;
            if (sha1_32(args) == 1896491931) break;
        }
        // Byte 443: 27 candidates, -36 through -10.
        for (int i = -36; i < -9; i++) {
            args[443] = (byte) i;
            if (sha1_32(args) == 860817310) break;
        }
        for (int i = 10; i < 25; i++) {
            args[444] = (byte) i;
            if (sha1_32(args) == -244437061) break;
        }
        // Byte 445: 24 candidates, -21 through 2.
        for (int i = -21; i < 3; i++) {
            args[445] = (byte) i;
            if (sha1_32(args) == 1100860735) break;
        }
        for (int i = 49; i < 70; i++) {
            args[446] = (byte) i;
            if (sha1_32(args) == -938222473) break;
        }
        for (int i = -57; i < -38; i++) {
            args[447] = (byte) i;
            if (sha1_32(args) == -1363629538) break;
        }
        // Byte 448: 22 candidates, -4 through 17.
        for (int i = -4; i < 18; i++) {
            args[448] = (byte) i;
            if (sha1_32(args) == 527996214) break;
        }
        for (int i = -74; i < -56; i++) {
            args[449] = (byte) i;
            if (sha1_32(args) == -2065350918) break;
        }
        for (int i = -109; i < -96; i++) {
            args[450] = (byte) i;
            if (sha1_32(args) == -2033538247) break;
        }
        // Byte 451 has 2 candidates, 17 and 18.
        for (int i = 17; i < 19; i++) {
            args[451] = (byte) i;
            if (sha1_32(args) == 2147460361) break;
        }
        for (int i = -35; i < -16; i++) {
            args[452] = (byte) i;
            if (sha1_32(args) == 2058846631) break;
        }
        for (int i = 106; i < 118; i++) {
            args[453] = (byte) i;
            if (sha1_32(args) == 88540004) break;
        }
        for (int i = -123; i < -117; i++) {
            args[454] = (byte) i;
            if (sha1_32(args) == 250296407) break;
        }
        // Byte 455: 26 candidates, 52 through 77.
        for (int i = 52; i < 78; i++) {
            args[455] = (byte) i;
            if (sha1_32(args) == 158345503) break;
        }
        // Byte 456: 14 candidates, -3 through 10.
        for (int i = -3; i < 11; i++) {
            args[456] = (byte) i;
            if (sha1_32(args) == -49461022) break;
        }
        for (int i = -61; i < -37; i++) {
            args[457] = (byte) i;
            if (sha1_32(args) == 1691441831) break;
        }
        for (int i = 98; i < 106; i++) {
            args[458] = (byte) i;
            if (sha1_32(args) == -2031912862) break;
        }
        // Byte 459: 3 candidates, 31 through 33.
        for (int i = 31; i < 34; i++) {
            args[459] = (byte) i;
            if (sha1_32(args) == -1157679343) break;
        }
        for (int i = -43; i < -26; i++) {
            args[460] = (byte) i;
            if (sha1_32(args) == -1799293082) break;
        }
        for (int i = -120; i < -104; i++) {
            args[461] = (byte) i;
            if (sha1_32(args) == 735007175) break;
        }
        for (int i = 64; i < 81; i++) {
            args[462] = (byte) i;
            if (sha1_32(args) == -686670445) break;
        }
        for (int i = -62; i < -39; i++) {
            args[463] = (byte) i;
            if (sha1_32(args) == 1283579691) break;
        }
        for (int i = -110; i < -92; i++) {
            args[464] = (byte) i;
            if (sha1_32(args) == 953746587) break;
        }
        // Byte 465: 7 candidates, -59 through -53.
        for (int i = -59; i < -52; i++) {
            args[465] = (byte) i;
            if (sha1_32(args) == -7118566) break;
        }
        // Byte 466: 7 candidates, -38 through -32.
        for (int i = -38; i < -31; i++) {
            args[466] = (byte) i;
            if (sha1_32(args) == -1433683932) break;
        }
        for (int i = 114; i < 128; i++) {
            args[467] = (byte) i;
            if (sha1_32(args) == -1601080598) break;
        }
        // Byte 468: 28 candidates, 93 through 120.
        for (int i = 93; i < 121; i++) {
            args[468] = (byte) i;
            if (sha1_32(args) == -1175348392) break;
        }
        for (int i = -90; i < -82; i++) {
            args[469] = (byte) i;
            if (sha1_32(args) == 1930366112) break;
        }
        for (int i = 1; i < 11; i++) {
            args[470] = (byte) i;
            if (sha1_32(args) == -393704036) break;
        }
        for (int i = 5; i < 20; i++) {
            args[471] = (byte) i;
            if (sha1_32(args) == -298819536) break;
        }
        for (int i = -29; i < -7; i++) {
            args[472] = (byte) i;
            if (sha1_32(args) == 2037095190) break;
        }
        // Byte 473: 21 candidates, -19 through 1.
        for (int i = -19; i < 2; i++) {
            args[473] = (byte) i;
            if (sha1_32(args) == -779063878) break;
        }
        // Byte 474: 26 candidates, 102 through 127.
        for (int i = 102; i < 128; i++) {
            args[474] = (byte) i;
            if (sha1_32(args) == 417449043) break;
        }
        for (int i = -123; i < -105; i++) {
            args[475] = (byte) i;
            if (sha1_32(args) == -688349786) break;
        }
        for (int i = 22; i < 44; i++) {
            args[476] = (byte) i;
            if (sha1_32(args) == -311292909) break;
        }
        for (int i = 73; i < 83; i++) {
            args[477] = (byte) i;
            if (sha1_32(args) == 384009328) break;
        }
        for (int i = -71; i < -57; i++) {
            args[478] = (byte) i;
            if (sha1_32(args) == -1186028959) break;
        }
        for (int i = 90; i < 108; i++) {
            args[479] = (byte) i;
            if (sha1_32(args) == -1015396915) break;
        }
        // Byte 480 has one of the widest ranges, 31 candidates from 58 through 88.
        for (int i = 58; i < 89; i++) {
            args[480] = (byte) i;
            if (sha1_32(args) == 1473734286) break;
        }
        for (int i = 42; i < 68; i++) {
            args[481] = (byte) i;
            if (sha1_32(args) == -1081887212) break;
        }
        for (int i = -106; i < -91; i++) {
            args[482] = (byte) i;
            if (sha1_32(args) == -878279834) break;
        }
        for (int i = 41; i < 67; i++) {
            args[483] = (byte) i;
            if (sha1_32(args) == 1370437644) break;
        }
        for (int i = -32; i < -13; i++) {
            args[484] = (byte) i;
            if (sha1_32(args) == 1377814522) break;
        }
        for (int i = 87; i < 97; i++) {
            args[485] = (byte) i;
            if (sha1_32(args) == 403574087) break;
        }
        for (int i = -107; i < -89; i++) {
            args[486] = (byte) i;
            if (sha1_32(args) == 1768336496) break;
        }
        for (int i = 70; i < 81; i++) {
            args[487] = (byte) i;
            if (sha1_32(args) == 1024982156) break;
        }
        // Byte 488: 5 candidates, 16 through 20.
        for (int i = 16; i < 21; i++) {
            args[488] = (byte) i;
            if (sha1_32(args) == 2074247448) break;
        }
        // Byte 489: 27 candidates, 30 through 56.
        for (int i = 30; i < 57; i++) {
            args[489] = (byte) i;
            if (sha1_32(args) == 1852961220) break;
        }
        for (int i = -32; i < -20; i++) {
            args[490] = (byte) i;
            if (sha1_32(args) == 694022964) break;
        }
        for (int i = -82; i < -73; i++) {
            args[491] = (byte) i;
            if (sha1_32(args) == 329708865) break;
        }
        for (int i = -128; i < -119; i++) {
            args[492] = (byte) i;
            if (sha1_32(args) == 1342076401) break;
        }
        for (int i = 59; i < 76; i++) {
            args[493] = (byte) i;
            if (sha1_32(args) == 355658433) break;
        }
        // Byte 494: 4 candidates, 9 through 12.
        for (int i = 9; i < 13; i++) {
            args[494] = (byte) i;
            if (sha1_32(args) == 176877457) break;
        }
        // Byte 495: 11 candidates, -12 through -2.
        for (int i = -12; i < -1; i++) {
            args[495] = (byte) i;
            if (sha1_32(args) == -1980434891) break;
        }
        for (int i = -117; i < -107; i++) {
            args[496] = (byte) i;
            if (sha1_32(args) == -245137274) break;
        }
        for (int i = -122; i < -110; i++) {
            args[497] = (byte) i;
            if (sha1_32(args) == -79980930) break;
        }
        for (int i = -68; i < -52; i++) {
            args[498] = (byte) i;
            if (sha1_32(args) == 591778573) break;
        }
        for (int i = 53; i < 70; i++) {
            args[499] = (byte) i;
            if (sha1_32(args) == -2072852049) break;
        }
        for (int i = -23; i < -6; i++) {
            args[500] = (byte) i;
            if (sha1_32(args) == 271570581) break;
        }
        for (int i = -113; i < -98; i++) {
            args[501] = (byte) i;
            if (sha1_32(args) == 185726710) break;
        }
        for (int i = 76; i < 90; i++) {
            args[502] = (byte) i;
            if (sha1_32(args) == -1221005924) break;
        }
        for (int i = 71; i < 81; i++) {
            args[503] = (byte) i;
            if (sha1_32(args) == -1441146988) break;
        }
        for (int i = 37; i < 47; i++) {
            args[504] = (byte) i;
            if (sha1_32(args) == -1217815340) break;
        }
        for (int i = -124; i < -109; i++) {
            args[505] = (byte) i;
            if (sha1_32(args) == -1656797824) break;
        }
        for (int i = 79; i < 92; i++) {
            args[506] = (byte) i;
            if (sha1_32(args) == 1441216012) break;
        }
        // Byte 507: 7 candidates, 53 through 59.
        for (int i = 53; i < 60; i++) {
            args[507] = (byte) i;
            if (sha1_32(args) == -1462731944) break;
        }
        for (int i = 10; i < 22; i++) {
            args[508] = (byte) i;
            if (sha1_32(args) == -779730651) break;
        }
        for (int i = -23; i < -8; i++) {
            args[509] = (byte) i;
            if (sha1_32(args) == 2105558175) break;
        }
        for (int i = 64; i < 83; i++) {
            args[510] = (byte) i;
            if (sha1_32(args) == -807513878) break;
        }
        for (int i = -102; i < -80; i++) {
            args[511] = (byte) i;
            if (sha1_32(args) == 827734734) break;
        }
        for (int i = 3; i < 24; i++) {
            args[512] = (byte) i;
            if (sha1_32(args) == -1480333721) break;
        }
        // Byte 513: 27 candidates, -27 through -1.
        for (int i = -27; i < 0; i++) {
            args[513] = (byte) i;
            if (sha1_32(args) == -176881678) break;
        }
        for (int i = -49; i < -34; i++) {
            args[514] = (byte) i;
            if (sha1_32(args) == 925462436) break;
        }
        // Byte 515: 19 candidates, -14 through 4.
        for (int i = -14; i < 5; i++) {
            args[515] = (byte) i;
            if (sha1_32(args) == 1739660773) break;
        }
        for (int i = 11; i < 32; i++) {
            args[516] = (byte) i;
            if (sha1_32(args) == 2005958671) break;
        }
        for (int i = -77; i < -60; i++) {
            args[517] = (byte) i;
            if (sha1_32(args) == 2092560350) break;
        }
        for (int i = -95; i < -77; i++) {
            args[518] = (byte) i;
            if (sha1_32(args) == 43177409) break;
        }
        for (int i = 108; i < 119; i++) {
            args[519] = (byte) i;
            if (sha1_32(args) == 2061323624) break;
        }
        // Byte 520: 9 candidates, -3 through 5.
        for (int i = -3; i < 6; i++) {
            args[520] = (byte) i;
            if (sha1_32(args) == 42163788) break;
        }
        // Byte 521: 3 candidates, -98 through -96. Its target, -203084005, is used again for byte
        // 522.
        for (int i = -98; i < -95; i++) {
            args[521] = (byte) i;
            if (sha1_32(args) == -203084005) break;
        }
        // Byte 522 repeats byte 521's target. If byte 521 matched, the buffer with byte 522 at 0
        // already meets it. In -5 through 2, 0 comes sixth, so the byte ends at 0 unless -5
        // through -1 collides first.
        for (int i = -5; i < 3; i++) {
            args[522] = (byte) i;
            if (sha1_32(args) == -203084005) break;
        }
        // Byte 523: 15 candidates, -128 through -114.
        for (int i = -128; i < -113; i++) {
            args[523] = (byte) i;
            if (sha1_32(args) == -1951053474) break;
        }
        for (int i = 2; i < 18; i++) {
            args[524] = (byte) i;
            if (sha1_32(args) == 758856310) break;
        }
        for (int i = 34; i < 53; i++) {
            args[525] = (byte) i;
            if (sha1_32(args) == 1711877957) break;
        }
        for (int i = -91; i < -72; i++) {
            args[526] = (byte) i;
            if (sha1_32(args) == -1578453887) break;
        }
        for (int i = 115; i < 128; i++) {
            args[527] = (byte) i;
            if (sha1_32(args) == 357936060) break;
        }
        for (int i = -70; i < -61; i++) {
            args[528] = (byte) i;
            if (sha1_32(args) == -180983510) break;
        }
        // Byte 529: 28 candidates, -116 through -89.
        for (int i = -116; i < -88; i++) {
            args[529] = (byte) i;
            if (sha1_32(args) == -176740593) break;
        }
        for (int i = -28; i < -11; i++) {
            args[530] = (byte) i;
            if (sha1_32(args) == -1069573585) break;
        }
        for (int i = 101; i < 118; i++) {
            args[531] = (byte) i;
            if (sha1_32(args) == -791592218) break;
        }
        for (int i = -54; i < -36; i++) {
            args[532] = (byte) i;
            if (sha1_32(args) == 173603590) break;
        }
        // Byte 533 ends its range at 0, -11 through 0. Candidate 0 repeats byte 532's buffer,
        // whose target differs from this one, so 0 is kept only as the fallback when nothing
        // matches.
        for (int i = -11; i < 1; i++) {
            args[533] = (byte) i;
            if (sha1_32(args) == 726575955) break;
        }
        for (int i = -62; i < -44; i++) {
            args[534] = (byte) i;
            if (sha1_32(args) == -2046864930) break;
        }
        for (int i = -76; i < -66; i++) {
            args[535] = (byte) i;
            if (sha1_32(args) == -1345382484) break;
        }
        for (int i = 15; i < 28; i++) {
            args[536] = (byte) i;
            if (sha1_32(args) == -739415059) break;
        }
        for (int i = 15; i < 29; i++) {
            args[537] = (byte) i;
            if (sha1_32(args) == -1421435062) break;
        }
        // Byte 538: 4 candidates, 122 through 125.
        for (int i = 122; i < 126; i++) {
            args[538] = (byte) i;
            if (sha1_32(args) == 1723734890) break;
        }
        for (int i = -96; i < -85; i++) {
            args[539] = (byte) i;
            if (sha1_32(args) == -1975227195) break;
        }
        // Byte 540: 3 candidates, 82 through 84.
        for (int i = 82; i < 85; i++) {
            args[540] = (byte) i;
            if (sha1_32(args) == 489811025) break;
        }
        for (int i = 108; i < 128; i++) {
            args[541] = (byte) i;
            if (sha1_32(args) == -207654340) break;
        }
        for (int i = 5; i < 27; i++) {
            args[542] = (byte) i;
            if (sha1_32(args) == -1693217867) break;
        }
        for (int i = 76; i < 89; i++) {
            args[543] = (byte) i;
            if (sha1_32(args) == -1043304587) break;
        }
        for (int i = -128; i < -110; i++) {
            args[544] = (byte) i;
            if (sha1_32(args) == -907688750) break;
        }
        for (int i = -94; i < -79; i++) {
            args[545] = (byte) i;
            if (sha1_32(args) == -2054322810) break;
        }
        for (int i = 50; i < 66; i++) {
            args[546] = (byte) i;
            if (sha1_32(args) == 926030555) break;
        }
        for (int i = 78; i < 90; i++) {
            args[547] = (byte) i;
            if (sha1_32(args) == 1575125145) break;
        }
        for (int i = 102; i < 115; i++) {
            args[548] = (byte) i;
            if (sha1_32(args) == -942118581) break;
        }
        for (int i = -83; i < -59; i++) {
            args[549] = (byte) i;
            if (sha1_32(args) == -850665753) break;
        }
        for (int i = -52; i < -30; i++) {
            args[550] = (byte) i;
            if (sha1_32(args) == 1460858331) break;
        }
        // Byte 551 has 31 candidates, -35 through -5.
        for (int i = -35; i < -4; i++) {
            args[551] = (byte) i;
            if (sha1_32(args) == 951254005) break;
        }
        for (int i = 63; i < 86; i++) {
            args[552] = (byte) i;
            if (sha1_32(args) == 59609410) break;
        }
        for (int i = 95; i < 114; i++) {
            args[553] = (byte) i;
            if (sha1_32(args) == 95461831) break;
        }
        // Byte 554: 6 candidates, 47 through 52.
        for (int i = 47; i < 53; i++) {
            args[554] = (byte) i;
            if (sha1_32(args) == -892040976) break;
        }
        for (int i = 54; i < 78; i++) {
            args[555] = (byte) i;
            if (sha1_32(args) == -872328359) break;
        }
        for (int i = 76; i < 95; i++) {
            args[556] = (byte) i;
            if (sha1_32(args) == 888971540) break;
        }
        for (int i = -92; i < -71; i++) {
            args[557] = (byte) i;
            if (sha1_32(args) == -1812372445) break;
        }
        for (int i = 6; i < 14; i++) {
            args[558] = (byte) i;
            if (sha1_32(args) == 295404055) break;
        }
        for (int i = 36; i < 59; i++) {
            args[559] = (byte) i;
            if (sha1_32(args) == -1625514434) break;
        }
        for (int i = 10; i < 20; i++) {
            args[560] = (byte) i;
            if (sha1_32(args) == 960755677) break;
        }
        for (int i = 75; i < 87; i++) {
            args[561] = (byte) i;
            if (sha1_32(args) == -234521451) break;
        }
        for (int i = -90; i < -81; i++) {
            args[562] = (byte) i;
            if (sha1_32(args) == 281650232) break;
        }
        for (int i = 53; i < 65; i++) {
            args[563] = (byte) i;
            if (sha1_32(args) == 608244076) break;
        }
        for (int i = -83; i < -59; i++) {
            args[564] = (byte) i;
            if (sha1_32(args) == -20552639) break;
        }
        for (int i = -80; i < -65; i++) {
            args[565] = (byte) i;
            if (sha1_32(args) == -241508370) break;
        }
        for (int i = -53; i < -30; i++) {
            args[566] = (byte) i;
            if (sha1_32(args) == -915115662) break;
        }
        // Byte 567: 7 candidates, -14 through -8.
        for (int i = -14; i < -7; i++) {
            args[567] = (byte) i;
            if (sha1_32(args) == -1716066128) break;
        }
        for (int i = 8; i < 18; i++) {
            args[568] = (byte) i;
            if (sha1_32(args) == -2015207317) break;
        }
        for (int i = -10; i < -2; i++) {
            args[569] = (byte) i;
            if (sha1_32(args) == -628611460) break;
        }
        // Byte 570: 18 candidates, -1 through 16.
        for (int i = -1; i < 17; i++) {
            args[570] = (byte) i;
            if (sha1_32(args) == -189148993) break;
        }
        for (int i = 39; i < 50; i++) {
            args[571] = (byte) i;
            if (sha1_32(args) == -1588932965) break;
        }
        // Byte 572: 29 candidates, 55 through 83.
        for (int i = 55; i < 84; i++) {
            args[572] = (byte) i;
            if (sha1_32(args) == -1748974305) break;
        }
        for (int i = 118; i < 126; i++) {
            args[573] = (byte) i;
            if (sha1_32(args) == 1202536649) break;
        }
        for (int i = 56; i < 74; i++) {
            args[574] = (byte) i;
            if (sha1_32(args) == 726622737) break;
        }
        for (int i = -103; i < -78; i++) {
            args[575] = (byte) i;
            if (sha1_32(args) == -1952120391) break;
        }
        // Byte 576: 16 candidates, -6 through 9.
        for (int i = -6; i < 10; i++) {
            args[576] = (byte) i;
            if (sha1_32(args) == -692869379) break;
        }
        for (int i = -51; i < -39; i++) {
            args[577] = (byte) i;
            if (sha1_32(args) == 671045053) break;
        }
        for (int i = 92; i < 105; i++) {
            args[578] = (byte) i;
            if (sha1_32(args) == 1382130288) break;
        }
        for (int i = -127; i < -100; i++) {
            args[579] = (byte) i;
            if (sha1_32(args) == -936972219) break;
        }
        for (int i = 93; i < 119; i++) {
            args[580] = (byte) i;
            if (sha1_32(args) == 1192501624) break;
        }
        // Byte 581: 7 candidates, 121 through 127.
        for (int i = 121; i < 128; i++) {
            args[581] = (byte) i;
            if (sha1_32(args) == -1204976843) break;
        }
        // Byte 582: 6 candidates, 94 through 99.
        for (int i = 94; i < 100; i++) {
            args[582] = (byte) i;
            if (sha1_32(args) == -71127101) break;
        }
        // Byte 583: 24 candidates, -4 through 19.
        for (int i = -4; i < 20; i++) {
            args[583] = (byte) i;
            if (sha1_32(args) == 2067313671) break;
        }
        for (int i = 100; i < 109; i++) {
            args[584] = (byte) i;
            if (sha1_32(args) == -1851617248) break;
        }
        for (int i = -27; i < -4; i++) {
            args[585] = (byte) i;
            if (sha1_32(args) == 1243141235) break;
        }
        // Byte 586: 6 candidates, 47 through 52.
        for (int i = 47; i < 53; i++) {
            args[586] = (byte) i;
            if (sha1_32(args) == -1390558060) break;
        }
        for (int i = 21; i < 32; i++) {
            args[587] = (byte) i;
            if (sha1_32(args) == 496802881) break;
        }
        // Byte 588: 6 candidates, -52 through -47.
        for (int i = -52; i < -46; i++) {
            args[588] = (byte) i;
            if (sha1_32(args) == -1983444180) break;
        }
        for (int i = -96; i < -86; i++) {
            args[589] = (byte) i;
            if (sha1_32(args) == -487609679) break;
        }
        // Byte 590 has 2 candidates, 11 and 12.
        for (int i = 11; i < 13; i++) {
            args[590] = (byte) i;
            if (sha1_32(args) == 1902687837) break;
        }
        for (int i = -81; i < -62; i++) {
            args[591] = (byte) i;
            if (sha1_32(args) == 675935099) break;
        }
        for (int i = -56; i < -28; i++) {
            args[592] = (byte) i;
            if (sha1_32(args) == -1969727638) break;
        }
        for (int i = 110; i < 128; i++) {
            args[593] = (byte) i;
            if (sha1_32(args) == 4643858) break;
        }
        for (int i = 116; i < 126; i++) {
            args[594] = (byte) i;
            if (sha1_32(args) == -1584215017) break;
        }
        // Byte 595: 4 candidates, -28 through -25.
        for (int i = -28; i < -24; i++) {
            args[595] = (byte) i;
            if (sha1_32(args) == 577017986) break;
        }
        for (int i = 75; i < 82; i++) {
            args[596] = (byte) i;
            if (sha1_32(args) == 124980115) break;
        }
        // Byte 597: 6 candidates, -49 through -44.
        for (int i = -49; i < -43; i++) {
            args[597] = (byte) i;
            if (sha1_32(args) == 1421415424) break;
        }
        for (int i = 101; i < 112; i++) {
            args[598] = (byte) i;
            if (sha1_32(args) == 335645760) break;
        }
        for (int i = -128; i < -114; i++) {
            args[599] = (byte) i;
            if (sha1_32(args) == 1773558973) break;
        }
        for (int i = -67; i < -57; i++) {
            args[600] = (byte) i;
            if (sha1_32(args) == 933242111) break;
        }
        for (int i = 42; i < 69; i++) {
            args[601] = (byte) i;
            if (sha1_32(args) == 983734881) break;
        }
        for (int i = -56; i < -48; i++) {
            args[602] = (byte) i;
            if (sha1_32(args) == 1280231570) break;
        }
        for (int i = -97; i < -89; i++) {
            args[603] = (byte) i;
            if (sha1_32(args) == -1481366080) break;
        }
        for (int i = 94; i < 107; i++) {
            args[604] = (byte) i;
            if (sha1_32(args) == -1493932530) break;
        }
        // Byte 605: 25 candidates, -128 through -104.
        for (int i = -128; i < -103; i++) {
            args[605] = (byte) i;
            if (sha1_32(args) == 1136412962) break;
        }
        for (int i = -57; i < -40; i++) {
            args[606] = (byte) i;
            if (sha1_32(args) == 1160951580) break;
        }
        for (int i = -25; i < -6; i++) {
            args[607] = (byte) i;
            if (sha1_32(args) == 1532296021) break;
        }
        for (int i = -45; i < -18; i++) {
            args[608] = (byte) i;
            if (sha1_32(args) == 258278560) break;
        }
        // Byte 609 has 2 candidates, -126 and -125.
        for (int i = -126; i < -124; i++) {
            args[609] = (byte) i;
            if (sha1_32(args) == -7958724) break;
        }
        for (int i = 39; i < 55; i++) {
            args[610] = (byte) i;
            if (sha1_32(args) == -408321068) break;
        }
        for (int i = 79; i < 99; i++) {
            args[611] = (byte) i;
            if (sha1_32(args) == 1975322734) break;
        }
        // Byte 612: 6 candidates, -83 through -78.
        for (int i = -83; i < -77; i++) {
            args[612] = (byte) i;
            if (sha1_32(args) == 990145089) break;
        }
        for (int i = -106; i < -90; i++) {
            args[613] = (byte) i;
            if (sha1_32(args) == -493497915) break;
        }
        for (int i = -95; i < -78; i++) {
            args[614] = (byte) i;
            if (sha1_32(args) == -2020713941) break;
        }
        for (int i = 109; i < 128; i++) {
            args[615] = (byte) i;
            if (sha1_32(args) == -1628451800) break;
        }
        // Byte 616: 4 candidates, 22 through 25.
        for (int i = 22; i < 26; i++) {
            args[616] = (byte) i;
            if (sha1_32(args) == 621812245) break;
        }
        for (int i = 95; i < 108; i++) {
            args[617] = (byte) i;
            if (sha1_32(args) == -1337857992) break;
        }
        for (int i = 56; i < 63; i++) {
            args[618] = (byte) i;
            if (sha1_32(args) == 498554191) break;
        }
        // Byte 619: 3 candidates, -90 through -88.
        for (int i = -90; i < -87; i++) {
            args[619] = (byte) i;
            if (sha1_32(args) == 1890780810) break;
        }
        for (int i = 66; i < 92; i++) {
            args[620] = (byte) i;
            if (sha1_32(args) == 2032595664) break;
        }
        for (int i = -86; i < -67; i++) {
            args[621] = (byte) i;
            if (sha1_32(args) == 714647371) break;
        }
        for (int i = 114; i < 128; i++) {
            args[622] = (byte) i;
            if (sha1_32(args) == 511735864) break;
        }
        for (int i = 116; i < 128; i++) {
            args[623] = (byte) i;
            if (sha1_32(args) == -1265892667) break;
        }
        for (int i = -107; i < -90; i++) {
            args[624] = (byte) i;
            if (sha1_32(args) == -1589056110) break;
        }
        // Byte 625: 29 candidates, -128 through -100.
        for (int i = -128; i < -99; i++) {
            args[625] = (byte) i;
            if (sha1_32(args) == -1177232743) break;
        }
        for (int i = 7; i < 17; i++) {
            args[626] = (byte) i;
            if (sha1_32(args) == -1095601883) break;
        }
        for (int i = -47; i < -29; i++) {
            args[627] = (byte) i;
            if (sha1_32(args) == -659842198) break;
        }
        for (int i = 98; i < 118; i++) {
            args[628] = (byte) i;
            if (sha1_32(args) == 785462770) break;
        }
        for (int i = 26; i < 40; i++) {
            args[629] = (byte) i;
            if (sha1_32(args) == 716894063) break;
        }
        for (int i = -65; i < -58; i++) {
            args[630] = (byte) i;
            if (sha1_32(args) == 483364581) break;
        }
        for (int i = 82; i < 102; i++) {
            args[631] = (byte) i;
            if (sha1_32(args) == -1893348048) break;
        }
        for (int i = -95; i < -70; i++) {
            args[632] = (byte) i;
            if (sha1_32(args) == 1309087418) break;
        }
        for (int i = -49; i < -29; i++) {
            args[633] = (byte) i;
            if (sha1_32(args) == 1166765744) break;
        }
        for (int i = -128; i < -117; i++) {
            args[634] = (byte) i;
            if (sha1_32(args) == -1756188526) break;
        }
        // Byte 635: 30 candidates, 1 through 30.
        for (int i = 1; i < 31; i++) {
            args[635] = (byte) i;
            if (sha1_32(args) == -1737756599) break;
        }
        for (int i = -94; i < -86; i++) {
            args[636] = (byte) i;
            if (sha1_32(args) == -1689372506) break;
        }
        for (int i = -73; i < -52; i++) {
            args[637] = (byte) i;
            if (sha1_32(args) == -1055814371) break;
        }
        for (int i = 112; i < 128; i++) {
            args[638] = (byte) i;
            if (sha1_32(args) == -719125004) break;
        }
        for (int i = -60; i < -47; i++) {
            args[639] = (byte) i;
            if (sha1_32(args) == -200565418) break;
        }
        // Byte 640: 6 candidates, 3 through 8.
        for (int i = 3; i < 9; i++) {
            args[640] = (byte) i;
            if (sha1_32(args) == 651712335) break;
        }
        for (int i = 35; i < 51; i++) {
            args[641] = (byte) i;
            if (sha1_32(args) == -1041895333) break;
        }
        for (int i = 56; i < 72; i++) {
            args[642] = (byte) i;
            if (sha1_32(args) == 415940772) break;
        }
        for (int i = 29; i < 38; i++) {
            args[643] = (byte) i;
            if (sha1_32(args) == 1282107658) break;
        }
        for (int i = -21; i < -2; i++) {
            args[644] = (byte) i;
            if (sha1_32(args) == 1347073109) break;
        }
        for (int i = 92; i < 101; i++) {
            args[645] = (byte) i;
            if (sha1_32(args) == -1119192084) break;
        }
        for (int i = 91; i < 112; i++) {
            args[646] = (byte) i;
            if (sha1_32(args) == 206628381) break;
        }
        for (int i = 92; i < 111; i++) {
            args[647] = (byte) i;
            if (sha1_32(args) == 520494104) break;
        }
        for (int i = 14; i < 25; i++) {
            args[648] = (byte) i;
            if (sha1_32(args) == 1782137027) break;
        }
        for (int i = -83; i < -69; i++) {
            args[649] = (byte) i;
            if (sha1_32(args) == -2022601155) break;
        }
        for (int i = 8; i < 32; i++) {
            args[650] = (byte) i;
            if (sha1_32(args) == 1882388575) break;
        }
        for (int i = 86; i < 100; i++) {
            args[651] = (byte) i;
            if (sha1_32(args) == -1817392059) break;
        }
        // Byte 652: 5 candidates, -126 through -122.
        for (int i = -126; i < -121; i++) {
            args[652] = (byte) i;
            if (sha1_32(args) == -502981366) break;
        }
        for (int i = -53; i < -38; i++) {
            args[653] = (byte) i;
            if (sha1_32(args) == -1984206637) break;
        }
        for (int i = -78; i < -59; i++) {
            args[654] = (byte) i;
            if (sha1_32(args) == 173981945) break;
        }
        for (int i = -82; i < -70; i++) {
            args[655] = (byte) i;
            if (sha1_32(args) == -1075941851) break;
        }
        for (int i = 118; i < 128; i++) {
            args[656] = (byte) i;
            if (sha1_32(args) == -1735889143) break;
        }
        for (int i = 64; i < 81; i++) {
            args[657] = (byte) i;
            if (sha1_32(args) == -1691337399) break;
        }
        for (int i = 33; i < 47; i++) {
            args[658] = (byte) i;
            if (sha1_32(args) == -2127612129) break;
        }
        for (int i = 5; i < 23; i++) {
            args[659] = (byte) i;
            if (sha1_32(args) == -484638853) break;
        }
        for (int i = -71; i < -62; i++) {
            args[660] = (byte) i;
            if (sha1_32(args) == -1217059004) break;
        }
        for (int i = 57; i < 79; i++) {
            args[661] = (byte) i;
            if (sha1_32(args) == 2134050444) break;
        }
        // Byte 662: 7 candidates, 90 through 96.
        for (int i = 90; i < 97; i++) {
            args[662] = (byte) i;
            if (sha1_32(args) == -1371665576) break;
        }
        for (int i = -110; i < -92; i++) {
            args[663] = (byte) i;
            if (sha1_32(args) == -966213310) break;
        }
        for (int i = 30; i < 42; i++) {
            args[664] = (byte) i;
            if (sha1_32(args) == -1682721396) break;
        }
        for (int i = -53; i < -35; i++) {
            args[665] = (byte) i;
            if (sha1_32(args) == 1086229855) break;
        }
        for (int i = 111; i < 121; i++) {
            args[666] = (byte) i;
            if (sha1_32(args) == 413449640) break;
        }
        for (int i = 93; i < 110; i++) {
            args[667] = (byte) i;
            if (sha1_32(args) == -1222158604) break;
        }
        for (int i = -29; i < -14; i++) {
            args[668] = (byte) i;
            if (sha1_32(args) == -643289023) break;
        }
        for (int i = 28; i < 44; i++) {
            args[669] = (byte) i;
            if (sha1_32(args) == -923599234) break;
        }
        for (int i = 85; i < 102; i++) {
            args[670] = (byte) i;
            if (sha1_32(args) == -939853350) break;
        }
        for (int i = 12; i < 23; i++) {
            args[671] = (byte) i;
            if (sha1_32(args) == 46870343) break;
        }
        for (int i = -128; i < -120; i++) {
            args[672] = (byte) i;
            if (sha1_32(args) == -693604242) break;
        }
        for (int i = -79; i < -62; i++) {
            args[673] = (byte) i;
            if (sha1_32(args) == -355582084) break;
        }
        // Byte 674: 5 candidates, 58 through 62.
        for (int i = 58; i < 63; i++) {
            args[674] = (byte) i;
            if (sha1_32(args) == -1924197803) break;
        }
        for (int i = -117; i < -106; i++) {
            args[675] = (byte) i;
            if (sha1_32(args) == 2103203254) break;
        }
        for (int i = 8; i < 17; i++) {
            args[676] = (byte) i;
            if (sha1_32(args) == -1485958699) break;
        }
        for (int i = 52; i < 67; i++) {
            args[677] = (byte) i;
            if (sha1_32(args) == -3889801) break;
        }
        for (int i = 59; i < 77; i++) {
            args[678] = (byte) i;
            if (sha1_32(args) == -935403258) break;
        }
        for (int i = -69; i < -53; i++) {
            args[679] = (byte) i;
            if (sha1_32(args) == 1405934527) break;
        }
        // Byte 680: 29 candidates, -27 through 1.
        for (int i = -27; i < 2; i++) {
            args[680] = (byte) i;
            if (sha1_32(args) == -156974274) break;
        }
        for (int i = 69; i < 82; i++) {
            args[681] = (byte) i;
            if (sha1_32(args) == 225341738) break;
        }
        for (int i = -55; i < -38; i++) {
            args[682] = (byte) i;
            if (sha1_32(args) == -570031153) break;
        }
        for (int i = -44; i < -25; i++) {
            args[683] = (byte) i;
            if (sha1_32(args) == 1612654784) break;
        }
        for (int i = 45; i < 67; i++) {
            args[684] = (byte) i;
            if (sha1_32(args) == 1641399176) break;
        }
        // Byte 685: 7 candidates, 81 through 87.
        for (int i = 81; i < 88; i++) {
            args[685] = (byte) i;
            if (sha1_32(args) == 918418918) break;
        }
        for (int i = -21; i < -2; i++) {
            args[686] = (byte) i;
            if (sha1_32(args) == -1654399319) break;
        }
        for (int i = 14; i < 29; i++) {
            args[687] = (byte) i;
            if (sha1_32(args) == 534206885) break;
        }
        for (int i = 108; i < 128; i++) {
            args[688] = (byte) i;
            if (sha1_32(args) == 653981894) break;
        }
        for (int i = 87; i < 102; i++) {
            args[689] = (byte) i;
            if (sha1_32(args) == -244378162) break;
        }
        for (int i = -34; i < -20; i++) {
            args[690] = (byte) i;
            if (sha1_32(args) == -2111356686) break;
        }
        for (int i = -48; i < -36; i++) {
            args[691] = (byte) i;
            if (sha1_32(args) == -1912801396) break;
        }
        for (int i = -97; i < -74; i++) {
            args[692] = (byte) i;
            if (sha1_32(args) == 2014816060) break;
        }
        for (int i = -127; i < -114; i++) {
            args[693] = (byte) i;
            if (sha1_32(args) == -1420078725) break;
        }
        for (int i = 87; i < 105; i++) {
            args[694] = (byte) i;
            if (sha1_32(args) == -2012686136) break;
        }
        // Byte 695: 5 candidates, 114 through 118.
        for (int i = 114; i < 119; i++) {
            args[695] = (byte) i;
            if (sha1_32(args) == 1557057888) break;
        }
        for (int i = -61; i < -46; i++) {
            args[696] = (byte) i;
            if (sha1_32(args) == 1383067214) break;
        }
        for (int i = 14; i < 36; i++) {
            args[697] = (byte) i;
            if (sha1_32(args) == 1124956956) break;
        }
        for (int i = 94; i < 109; i++) {
            args[698] = (byte) i;
            if (sha1_32(args) == -1120397698) break;
        }
        // Byte 699: 27 candidates, -122 through -96.
        for (int i = -122; i < -95; i++) {
            args[699] = (byte) i;
            if (sha1_32(args) == 989539298) break;
        }
        for (int i = -78; i < -63; i++) {
            args[700] = (byte) i;
            if (sha1_32(args) == 1317897576) break;
        }
        for (int i = -73; i < -50; i++) {
            args[701] = (byte) i;
            if (sha1_32(args) == -1542006573) break;
        }
        for (int i = -93; i < -74; i++) {
            args[702] = (byte) i;
            if (sha1_32(args) == -68347256) break;
        }
        for (int i = 64; i < 82; i++) {
            args[703] = (byte) i;
            if (sha1_32(args) == 1025489145) break;
        }
        for (int i = 102; i < 116; i++) {
            args[704] = (byte) i;
            if (sha1_32(args) == 515398899) break;
        }
        for (int i = 60; i < 74; i++) {
            args[705] = (byte) i;
            if (sha1_32(args) == -1628998130) break;
        }
        for (int i = -41; i < -32; i++) {
            args[706] = (byte) i;
            if (sha1_32(args) == -372776846) break;
        }
        for (int i = 75; i < 88; i++) {
            args[707] = (byte) i;
            if (sha1_32(args) == -1188081872) break;
        }
        // Byte 708: 4 candidates, -26 through -23.
        for (int i = -26; i < -22; i++) {
            args[708] = (byte) i;
            if (sha1_32(args) == -982391227) break;
        }
        // Byte 709: 17 candidates, -15 through 1.
        for (int i = -15; i < 2; i++) {
            args[709] = (byte) i;
            if (sha1_32(args) == 92595231) break;
        }
        for (int i = 77; i < 92; i++) {
            args[710] = (byte) i;
            if (sha1_32(args) == 1449096740) break;
        }
        for (int i = -12; i < -4; i++) {
            args[711] = (byte) i;
            if (sha1_32(args) == 1358933738) break;
        }
        for (int i = 112; i < 120; i++) {
            args[712] = (byte) i;
            if (sha1_32(args) == -1181728683) break;
        }
        for (int i = 109; i < 128; i++) {
            args[713] = (byte) i;
            if (sha1_32(args) == 1357697734) break;
        }
        // Byte 714: 3 candidates, 125 through 127.
        for (int i = 125; i < 128; i++) {
            args[714] = (byte) i;
            if (sha1_32(args) == -2018650836) break;
        }
        for (int i = -31; i < -14; i++) {
            args[715] = (byte) i;
            if (sha1_32(args) == -872303808) break;
        }
        for (int i = -128; i < -117; i++) {
            args[716] = (byte) i;
            if (sha1_32(args) == -1431101876) break;
        }
        // Byte 717: 5 candidates, 52 through 56.
        for (int i = 52; i < 57; i++) {
            args[717] = (byte) i;
            if (sha1_32(args) == 1905364449) break;
        }
        for (int i = -128; i < -109; i++) {
            args[718] = (byte) i;
            if (sha1_32(args) == -194958617) break;
        }
        // Byte 719: 5 candidates, 84 through 88.
        for (int i = 84; i < 89; i++) {
            args[719] = (byte) i;
            if (sha1_32(args) == -337916763) break;
        }
        for (int i = -59; i < -45; i++) {
            args[720] = (byte) i;
            if (sha1_32(args) == -592664921) break;
        }
        for (int i = -66; i < -51; i++) {
            args[721] = (byte) i;
            if (sha1_32(args) == 1941705897) break;
        }
        for (int i = -102; i < -79; i++) {
            args[722] = (byte) i;
            if (sha1_32(args) == -1168547134) break;
        }
        for (int i = -103; i < -87; i++) {
            args[723] = (byte) i;
            if (sha1_32(args) == -1325401743) break;
        }
        for (int i = 37; i < 49; i++) {
            args[724] = (byte) i;
            if (sha1_32(args) == -116813551) break;
        }
        for (int i = -4; i < 18; i++) {
            args[725] = (byte) i;
            if (sha1_32(args) == -1237494360) break;
        }
        for (int i = -98; i < -86; i++) {
            args[726] = (byte) i;
            if (sha1_32(args) == -1774053394) break;
        }
        // Byte 727: 28 candidates, -7 through 20.
        for (int i = -7; i < 21; i++) {
            args[727] = (byte) i;
            if (sha1_32(args) == -1774692416) break;
        }
        for (int i = 101; i < 121; i++) {
            args[728] = (byte) i;
            if (sha1_32(args) == -1377760969) break;
        }
        for (int i = -44; i < -18; i++) {
            args[729] = (byte) i;
            if (sha1_32(args) == 1159743584) break;
        }
        for (int i = 111; i < 121; i++) {
            args[730] = (byte) i;
            if (sha1_32(args) == 1971170710) break;
        }
        for (int i = 29; i < 43; i++) {
            args[731] = (byte) i;
            if (sha1_32(args) == -1105405296) break;
        }
        for (int i = 50; i < 74; i++) {
            args[732] = (byte) i;
            if (sha1_32(args) == 464760125) break;
        }
        // Byte 733: 28 candidates, -77 through -50.
        for (int i = -77; i < -49; i++) {
            args[733] = (byte) i;
            if (sha1_32(args) == -1437665250) break;
        }
        for (int i = -57; i < -40; i++) {
            args[734] = (byte) i;
            if (sha1_32(args) == 705081886) break;
        }
        for (int i = 109; i < 121; i++) {
            args[735] = (byte) i;
            if (sha1_32(args) == -1203004881) break;
        }
        // Byte 736: 6 candidates, 70 through 75.
        for (int i = 70; i < 76; i++) {
            args[736] = (byte) i;
            if (sha1_32(args) == -68856748) break;
        }
        for (int i = -96; i < -85; i++) {
            args[737] = (byte) i;
            if (sha1_32(args) == 1578090899) break;
        }
        for (int i = 106; i < 128; i++) {
            args[738] = (byte) i;
            if (sha1_32(args) == -803398207) break;
        }
        // Byte 739: 26 candidates, 89 through 114.
        for (int i = 89; i < 115; i++) {
            args[739] = (byte) i;
            if (sha1_32(args) == 1177224364) break;
        }
        for (int i = 99; i < 116; i++) {
            args[740] = (byte) i;
            if (sha1_32(args) == -174657422) break;
        }
        for (int i = -11; i < -2; i++) {
            args[741] = (byte) i;
            if (sha1_32(args) == 1013147318) break;
        }
        for (int i = 95; i < 120; i++) {
            args[742] = (byte) i;
            if (sha1_32(args) == -912075861) break;
        }
        for (int i = -109; i < -95; i++) {
            args[743] = (byte) i;
            if (sha1_32(args) == 1934193738) break;
        }
        for (int i = -62; i < -43; i++) {
            args[744] = (byte) i;
            if (sha1_32(args) == 760765261) break;
        }
        // Byte 745: 4 candidates, 39 through 42.
        for (int i = 39; i < 43; i++) {
            args[745] = (byte) i;
            if (sha1_32(args) == 781626386) break;
        }
        for (int i = 73; i < 89; i++) {
            args[746] = (byte) i;
            if (sha1_32(args) == 260785691) break;
        }
        for (int i = 66; i < 76; i++) {
            args[747] = (byte) i;
            if (sha1_32(args) == 115667212) break;
        }
        for (int i = -128; i < -108; i++) {
            args[748] = (byte) i;
            if (sha1_32(args) == 878963923) break;
        }
        for (int i = -103; i < -89; i++) {
            args[749] = (byte) i;
            if (sha1_32(args) == -98892833) break;
        }
        for (int i = -125; i < -107; i++) {
            args[750] = (byte) i;
            if (sha1_32(args) == -590697068) break;
        }
        for (int i = -88; i < -75; i++) {
            args[751] = (byte) i;
            if (sha1_32(args) == -979210756) break;
        }
        // Byte 752 has 2 candidates, 64 and 65.
        for (int i = 64; i < 66; i++) {
            args[752] = (byte) i;
            if (sha1_32(args) == -826607149) break;
        }
        for (int i = 26; i < 51; i++) {
            args[753] = (byte) i;
            if (sha1_32(args) == 1740070582) break;
        }
        for (int i = -84; i < -59; i++) {
            args[754] = (byte) i;
            if (sha1_32(args) == -1856013773) break;
        }
        for (int i = 20; i < 33; i++) {
            args[755] = (byte) i;
            if (sha1_32(args) == -935671723) break;
        }
        for (int i = -53; i < -41; i++) {
            args[756] = (byte) i;
            if (sha1_32(args) == -249784077) break;
        }
        for (int i = -112; i < -90; i++) {
            args[757] = (byte) i;
            if (sha1_32(args) == 2075250281) break;
        }
        for (int i = -120; i < -100; i++) {
            args[758] = (byte) i;
            if (sha1_32(args) == -310257237) break;
        }
        // Byte 759: 27 candidates, -70 through -44.
        for (int i = -70; i < -43; i++) {
            args[759] = (byte) i;
            if (sha1_32(args) == -1415242443) break;
        }
        for (int i = 50; i < 74; i++) {
            args[760] = (byte) i;
            if (sha1_32(args) == -2000685726) break;
        }
        for (int i = 71; i < 87; i++) {
            args[761] = (byte) i;
            if (sha1_32(args) == -2038555741) break;
        }
        for (int i = 93; i < 106; i++) {
            args[762] = (byte) i;
            if (sha1_32(args) == 364111019) break;
        }
        // Byte 763: 26 candidates, -14 through 11.
        for (int i = -14; i < 12; i++) {
            args[763] = (byte) i;
            if (sha1_32(args) == 1334132186) break;
        }
        for (int i = 99; i < 125; i++) {
            args[764] = (byte) i;
            if (sha1_32(args) == 1542013351) break;
        }
        for (int i = 66; i < 79; i++) {
            args[765] = (byte) i;
            if (sha1_32(args) == -1948645488) break;
        }
        // Byte 766: 6 candidates, -90 through -85.
        for (int i = -90; i < -84; i++) {
            args[766] = (byte) i;
            if (sha1_32(args) == -22370785) break;
        }
        for (int i = 36; i < 47; i++) {
            args[767] = (byte) i;
            if (sha1_32(args) == 1616471880) break;
        }
        for (int i = -80; i < -73; i++) {
            args[768] = (byte) i;
            if (sha1_32(args) == -1708999825) break;
        }
        for (int i = -128; i < -110; i++) {
            args[769] = (byte) i;
            if (sha1_32(args) == -86231930) break;
        }
        for (int i = 31; i < 51; i++) {
            args[770] = (byte) i;
            if (sha1_32(args) == -389452334) break;
        }
        for (int i = 30; i < 52; i++) {
            args[771] = (byte) i;
            if (sha1_32(args) == 1112280755) break;
        }
        for (int i = -119; i < -101; i++) {
            args[772] = (byte) i;
            if (sha1_32(args) == -1149838623) break;
        }
        // Byte 773: 5 candidates, -15 through -11.
        for (int i = -15; i < -10; i++) {
            args[773] = (byte) i;
            if (sha1_32(args) == -1468294272) break;
        }
        // Byte 774: 13 candidates, -2 through 10.
        for (int i = -2; i < 11; i++) {
            args[774] = (byte) i;
            if (sha1_32(args) == 17575530) break;
        }
        // Byte 775: 31 candidates, -24 through 6.
        for (int i = -24; i < 7; i++) {
            args[775] = (byte) i;
            if (sha1_32(args) == -2040213795) break;
        }
        for (int i = -107; i < -89; i++) {
            args[776] = (byte) i;
            if (sha1_32(args) == -2138815227) break;
        }
        // Byte 777: 31 candidates, 32 through 62.
        for (int i = 32; i < 63; i++) {
            args[777] = (byte) i;
            if (sha1_32(args) == -782649197) break;
        }
        for (int i = 54; i < 73; i++) {
            args[778] = (byte) i;
            if (sha1_32(args) == -1902648731) break;
        }
        for (int i = -43; i < -35; i++) {
            args[779] = (byte) i;
            if (sha1_32(args) == 1999213087) break;
        }
        for (int i = 89; i < 115; i++) {
            args[780] = (byte) i;
            if (sha1_32(args) == -1642865819) break;
        }
        // Byte 781 starts at 0, which rehashes byte 780's buffer, prefix -1642865819 if that loop
        // matched. That differs from -1933088400, so 0 fails first and the match lies in 1 through
        // 18.
        for (int i = 0; i < 19; i++) {
            args[781] = (byte) i;
            if (sha1_32(args) == -1933088400) break;
        }
        // Byte 782: 3 candidates, -116 through -114.
        for (int i = -116; i < -113; i++) {
            args[782] = (byte) i;
            if (sha1_32(args) == -426772628) break;
        }
        for (int i = 95; i < 122; i++) {
            args[783] = (byte) i;
            if (sha1_32(args) == -295310910) break;
        }
        for (int i = 38; i < 61; i++) {
            args[784] = (byte) i;
            if (sha1_32(args) == -705669339) break;
        }
        for (int i = 118; i < 128; i++) {
            args[785] = (byte) i;
            if (sha1_32(args) == 1563608503) break;
        }
        for (int i = 80; i < 101; i++) {
            args[786] = (byte) i;
            if (sha1_32(args) == -2085431016) break;
        }
        for (int i = 103; i < 122; i++) {
            args[787] = (byte) i;
            if (sha1_32(args) == -608750256) break;
        }
        // Byte 788: 31 candidates, -2 through 28.
        for (int i = -2; i < 29; i++) {
            args[788] = (byte) i;
            if (sha1_32(args) == 1183733926) break;
        }
        for (int i = -45; i < -24; i++) {
            args[789] = (byte) i;
            if (sha1_32(args) == -1697078885) break;
        }
        // Byte 790: 4 candidates, -46 through -43.
        for (int i = -46; i < -42; i++) {
            args[790] = (byte) i;
            if (sha1_32(args) == -1791193722) break;
        }
        for (int i = -31; i < -24; i++) {
            args[791] = (byte) i;
            if (sha1_32(args) == 1518790758) break;
        }
        for (int i = 28; i < 38; i++) {
            args[792] = (byte) i;
            if (sha1_32(args) == 828650569) break;
        }
        for (int i = 5; i < 25; i++) {
            args[793] = (byte) i;
            if (sha1_32(args) == 904054458) break;
        }
        for (int i = 18; i < 31; i++) {
            args[794] = (byte) i;
            if (sha1_32(args) == -1048835526) break;
        }
        // Byte 795: 6 candidates, -25 through -20.
        for (int i = -25; i < -19; i++) {
            args[795] = (byte) i;
            if (sha1_32(args) == 1267203839) break;
        }
        for (int i = -60; i < -49; i++) {
            args[796] = (byte) i;
            if (sha1_32(args) == 643050289) break;
        }
        for (int i = 99; i < 108; i++) {
            args[797] = (byte) i;
            if (sha1_32(args) == 524068859) break;
        }
        for (int i = -61; i < -37; i++) {
            args[798] = (byte) i;
            if (sha1_32(args) == 7631457) break;
        }
        for (int i = 25; i < 42; i++) {
            args[799] = (byte) i;
            if (sha1_32(args) == 2054826564) break;
        }
        // Byte 800: 5 candidates, -128 through -124.
        for (int i = -128; i < -123; i++) {
            args[800] = (byte) i;
            if (sha1_32(args) == -1452842500) break;
        }
        for (int i = -74; i < -57; i++) {
            args[801] = (byte) i;
            if (sha1_32(args) == -981814525) break;
        }
        for (int i = -107; i < -79; i++) {
            args[802] = (byte) i;
            if (sha1_32(args) == -1965209107) break;
        }
        for (int i = -111; i < -94; i++) {
            args[803] = (byte) i;
            if (sha1_32(args) == -1724233962) break;
        }
        for (int i = -38; i < -15; i++) {
            args[804] = (byte) i;
            if (sha1_32(args) == -346473931) break;
        }
        for (int i = -128; i < -110; i++) {
            args[805] = (byte) i;
            if (sha1_32(args) == -629035491) break;
        }
        for (int i = 106; i < 117; i++) {
            args[806] = (byte) i;
            if (sha1_32(args) == 412281250) break;
        }
        for (int i = -128; i < -119; i++) {
            args[807] = (byte) i;
            if (sha1_32(args) == 1385125239) break;
        }
        // Byte 808: 7 candidates, -12 through -6.
        for (int i = -12; i < -5; i++) {
            args[808] = (byte) i;
            if (sha1_32(args) == 456121619) break;
        }
        for (int i = 47; i < 54; i++) {
            args[809] = (byte) i;
            if (sha1_32(args) == -983667296) break;
        }
        for (int i = 23; i < 49; i++) {
            args[810] = (byte) i;
            if (sha1_32(args) == -1887913177) break;
        }
        for (int i = -128; i < -111; i++) {
            args[811] = (byte) i;
            if (sha1_32(args) == 1865335330) break;
        }
        for (int i = 84; i < 101; i++) {
            args[812] = (byte) i;
            if (sha1_32(args) == -464952036) break;
        }
        // Byte 813: 30 candidates, 86 through 115.
        for (int i = 86; i < 116; i++) {
            args[813] = (byte) i;
            if (sha1_32(args) == 1282146600) break;
        }
        // Byte 814: 21 candidates, -10 through 10.
        for (int i = -10; i < 11; i++) {
            args[814] = (byte) i;
            if (sha1_32(args) == -180595829) break;
        }
        for (int i = -94; i < -80; i++) {
            args[815] = (byte) i;
            if (sha1_32(args) == -307925219) break;
        }
        for (int i = 91; i < 107; i++) {
            args[816] = (byte) i;
            if (sha1_32(args) == -357916340) break;
        }
        // Byte 817 has 2 candidates, -12 and -11.
        for (int i = -12; i < -10; i++) {
            args[817] = (byte) i;
            if (sha1_32(args) == 1464519876) break;
        }
        for (int i = 52; i < 73; i++) {
            args[818] = (byte) i;
            if (sha1_32(args) == -1233118650) break;
        }
        for (int i = 113; i < 124; i++) {
            args[819] = (byte) i;
            if (sha1_32(args) == -1343947335) break;
        }
        for (int i = 106; i < 123; i++) {
            args[820] = (byte) i;
            if (sha1_32(args) == -1310820660) break;
        }
        for (int i = 45; i < 57; i++) {
            args[821] = (byte) i;
            if (sha1_32(args) == -1495835273) break;
        }
        for (int i = -67; i < -43; i++) {
            args[822] = (byte) i;
            if (sha1_32(args) == 488314808) break;
        }
        // Byte 823: 5 candidates, -125 through -121.
        for (int i = -125; i < -120; i++) {
            args[823] = (byte) i;
            if (sha1_32(args) == -1481216592) break;
        }
        for (int i = -125; i < -114; i++) {
            args[824] = (byte) i;
            if (sha1_32(args) == -1869004976) break;
        }
        // Byte 825: 12 candidates, -2 through 9.
        for (int i = -2; i < 10; i++) {
            args[825] = (byte) i;
            if (sha1_32(args) == 1246879245) break;
        }
        for (int i = -118; i < -99; i++) {
            args[826] = (byte) i;
            if (sha1_32(args) == -1125482093) break;
        }
        for (int i = 29; i < 55; i++) {
            args[827] = (byte) i;
            if (sha1_32(args) == -1006354532) break;
        }
        for (int i = 104; i < 128; i++) {
            args[828] = (byte) i;
            if (sha1_32(args) == 1829836720) break;
        }
        for (int i = 35; i < 53; i++) {
            args[829] = (byte) i;
            if (sha1_32(args) == -543874675) break;
        }
        for (int i = 18; i < 42; i++) {
            args[830] = (byte) i;
            if (sha1_32(args) == -850886130) break;
        }
        for (int i = 71; i < 82; i++) {
            args[831] = (byte) i;
            if (sha1_32(args) == -1631076202) break;
        }
        for (int i = -119; i < -100; i++) {
            args[832] = (byte) i;
            if (sha1_32(args) == 613418982) break;
        }
        for (int i = 51; i < 72; i++) {
            args[833] = (byte) i;
            if (sha1_32(args) == 2127472675) break;
        }
        for (int i = 119; i < 128; i++) {
            args[834] = (byte) i;
            if (sha1_32(args) == -126632192) break;
        }
        for (int i = -118; i < -108; i++) {
            args[835] = (byte) i;
            if (sha1_32(args) == 220039646) break;
        }
        for (int i = 26; i < 35; i++) {
            args[836] = (byte) i;
            if (sha1_32(args) == -1769229913) break;
        }
        for (int i = -31; i < -11; i++) {
            args[837] = (byte) i;
            if (sha1_32(args) == 652317448) break;
        }
        for (int i = 6; i < 18; i++) {
            args[838] = (byte) i;
            if (sha1_32(args) == 1295291946) break;
        }
        // Byte 839: 6 candidates, 84 through 89.
        for (int i = 84; i < 90; i++) {
            args[839] = (byte) i;
            if (sha1_32(args) == 956138311) break;
        }
        for (int i = -62; i < -46; i++) {
            args[840] = (byte) i;
            if (sha1_32(args) == 1720754809) break;
        }
        for (int i = -60; i < -42; i++) {
            args[841] = (byte) i;
            if (sha1_32(args) == -524518879) break;
        }
        for (int i = -106; i < -95; i++) {
            args[842] = (byte) i;
            if (sha1_32(args) == 63211794) break;
        }
        for (int i = 106; i < 116; i++) {
            args[843] = (byte) i;
            if (sha1_32(args) == -1563474633) break;
        }
        for (int i = 91; i < 118; i++) {
            args[844] = (byte) i;
            if (sha1_32(args) == -1035737232) break;
        }
        for (int i = 82; i < 99; i++) {
            args[845] = (byte) i;
            if (sha1_32(args) == 150907778) break;
        }
        for (int i = -55; i < -40; i++) {
            args[846] = (byte) i;
            if (sha1_32(args) == -1354707192) break;
        }
        for (int i = 49; i < 68; i++) {
            args[847] = (byte) i;
            if (sha1_32(args) == 1615830435) break;
        }
        for (int i = 34; i < 47; i++) {
            args[848] = (byte) i;
            if (sha1_32(args) == -746505070) break;
        }
        for (int i = 106; i < 128; i++) {
            args[849] = (byte) i;
            if (sha1_32(args) == 450896805) break;
        }
        for (int i = -65; i < -54; i++) {
            args[850] = (byte) i;
            if (sha1_32(args) == 1697857731) break;
        }
        for (int i = 83; i < 98; i++) {
            args[851] = (byte) i;
            if (sha1_32(args) == -2059616994) break;
        }
        // Byte 852: 4 candidates, 71 through 74.
        for (int i = 71; i < 75; i++) {
            args[852] = (byte) i;
            if (sha1_32(args) == 1869350004) break;
        }
        for (int i = 116; i < 128; i++) {
            args[853] = (byte) i;
            if (sha1_32(args) == -1640894556) break;
        }
        for (int i = 94; i < 108; i++) {
            args[854] = (byte) i;
            if (sha1_32(args) == -593936654) break;
        }
        for (int i = -51; i < -24; i++) {
            args[855] = (byte) i;
            if (sha1_32(args) == 2099548100) break;
        }
        for (int i = -29; i < -14; i++) {
            args[856] = (byte) i;
            if (sha1_32(args) == 1045080909) break;
        }
        for (int i = -91; i < -78; i++) {
            args[857] = (byte) i;
            if (sha1_32(args) == -1140549926) break;
        }
        for (int i = -38; i < -24; i++) {
            args[858] = (byte) i;
            if (sha1_32(args) == 1836426318) break;
        }
        for (int i = 29; i < 37; i++) {
            args[859] = (byte) i;
            if (sha1_32(args) == 835866914) break;
        }
        // Byte 860: 5 candidates, -101 through -97.
        for (int i = -101; i < -96; i++) {
            args[860] = (byte) i;
            if (sha1_32(args) == -1761389250) break;
        }
        for (int i = 10; i < 31; i++) {
            args[861] = (byte) i;
            if (sha1_32(args) == -550807109) break;
        }
        for (int i = 115; i < 128; i++) {
            args[862] = (byte) i;
            if (sha1_32(args) == -376615346) break;
        }
        for (int i = 75; i < 91; i++) {
            args[863] = (byte) i;
            if (sha1_32(args) == 1934685640) break;
        }
        for (int i = -18; i < -3; i++) {
            args[864] = (byte) i;
            if (sha1_32(args) == 1781238970) break;
        }
        for (int i = 114; i < 128; i++) {
            args[865] = (byte) i;
            if (sha1_32(args) == -469645785) break;
        }
        for (int i = -127; i < -113; i++) {
            args[866] = (byte) i;
            if (sha1_32(args) == 195739674) break;
        }
        // Byte 867: 25 candidates, -5 through 19.
        for (int i = -5; i < 20; i++) {
            args[867] = (byte) i;
            if (sha1_32(args) == -2038237355) break;
        }
        for (int i = -38; i < -23; i++) {
            args[868] = (byte) i;
            if (sha1_32(args) == 959815239) break;
        }
        for (int i = 98; i < 123; i++) {
            args[869] = (byte) i;
            if (sha1_32(args) == -1175035675) break;
        }
        for (int i = -92; i < -79; i++) {
            args[870] = (byte) i;
            if (sha1_32(args) == -1467380809) break;
        }
        for (int i = 103; i < 121; i++) {
            args[871] = (byte) i;
            if (sha1_32(args) == -1880758796) break;
        }
        for (int i = 99; i < 113; i++) {
            args[872] = (byte) i;
            if (sha1_32(args) == 2034805628) break;
        }
        for (int i = 34; i < 49; i++) {
            args[873] = (byte) i;
            if (sha1_32(args) == -956379441) break;
        }
        // Byte 874 ends at 0, -12 through 0. Its target differs from byte 873's, so 0 cannot match
        // by hash and is kept only as the fallback when -12 through -1 all fail.
        for (int i = -12; i < 1; i++) {
            args[874] = (byte) i;
            if (sha1_32(args) == 1600228034) break;
        }
        // Byte 875: 6 candidates, 95 through 100.
        for (int i = 95; i < 101; i++) {
            args[875] = (byte) i;
            if (sha1_32(args) == -199093389) break;
        }
        for (int i = 19; i < 45; i++) {
            args[876] = (byte) i;
            if (sha1_32(args) == -327130124) break;
        }
        for (int i = 32; i < 52; i++) {
            args[877] = (byte) i;
            if (sha1_32(args) == 292858717) break;
        }
        for (int i = 34; i < 58; i++) {
            args[878] = (byte) i;
            if (sha1_32(args) == -1386295793) break;
        }
        for (int i = 13; i < 22; i++) {
            args[879] = (byte) i;
            if (sha1_32(args) == 1393483934) break;
        }
        for (int i = -105; i < -83; i++) {
            args[880] = (byte) i;
            if (sha1_32(args) == 1769176617) break;
        }
        // Byte 881: 4 candidates, -48 through -45.
        for (int i = -48; i < -44; i++) {
            args[881] = (byte) i;
            if (sha1_32(args) == -217160956) break;
        }
        for (int i = 40; i < 54; i++) {
            args[882] = (byte) i;
            if (sha1_32(args) == -1547914522) break;
        }
        for (int i = 71; i < 80; i++) {
            args[883] = (byte) i;
            if (sha1_32(args) == -149178828) break;
        }
        for (int i = 46; i < 60; i++) {
            args[884] = (byte) i;
            if (sha1_32(args) == 1703271784) break;
        }
        for (int i = 12; i < 30; i++) {
            args[885] = (byte) i;
            if (sha1_32(args) == 981926613) break;
        }
        for (int i = 107; i < 122; i++) {
            args[886] = (byte) i;
            if (sha1_32(args) == -543532871) break;
        }
        for (int i = 50; i < 65; i++) {
            args[887] = (byte) i;
            if (sha1_32(args) == 1370099275) break;
        }
        for (int i = 90; i < 108; i++) {
            args[888] = (byte) i;
            if (sha1_32(args) == 1941413563) break;
        }
        for (int i = -128; i < -113; i++) {
            args[889] = (byte) i;
            if (sha1_32(args) == -1920728101) break;
        }
        for (int i = -64; i < -51; i++) {
            args[890] = (byte) i;
            if (sha1_32(args) == -1008170169) break;
        }
        for (int i = 84; i < 93; i++) {
            args[891] = (byte) i;
            if (sha1_32(args) == -1199618782) break;
        }
        // Byte 892: 30 candidates, 48 through 77.
        for (int i = 48; i < 78; i++) {
            args[892] = (byte) i;
            if (sha1_32(args) == 537579071) break;
        }
        for (int i = 5; i < 24; i++) {
            args[893] = (byte) i;
            if (sha1_32(args) == -973597721) break;
        }
        // Byte 894: 19 candidates, -11 through 7.
        for (int i = -11; i < 8; i++) {
            args[894] = (byte) i;
            if (sha1_32(args) == -1481665477) break;
        }
        for (int i = -110; i < -98; i++) {
            args[895] = (byte) i;
            if (sha1_32(args) == -843806327) break;
        }
        for (int i = 101; i < 123; i++) {
            args[896] = (byte) i;
            if (sha1_32(args) == 1267057475) break;
        }
        for (int i = 2; i < 26; i++) {
            args[897] = (byte) i;
            if (sha1_32(args) == -597943040) break;
        }
        for (int i = -111; i < -103; i++) {
            args[898] = (byte) i;
            if (sha1_32(args) == 663639394) break;
        }
        // Byte 899 starts at 0 and so first rehashes byte 898's buffer. Targets 663639394 and
        // 338239846 differ, so that first try fails and the match lies in 1 through 12.
        for (int i = 0; i < 13; i++) {
            args[899] = (byte) i;
            if (sha1_32(args) == 338239846) break;
        }
        for (int i = 107; i < 125; i++) {
            args[900] = (byte) i;
            if (sha1_32(args) == -452923856) break;
        }
        for (int i = 71; i < 93; i++) {
            args[901] = (byte) i;
            if (sha1_32(args) == -1775520606) break;
        }
        // Byte 902: 7 candidates, 16 through 22.
        for (int i = 16; i < 23; i++) {
            args[902] = (byte) i;
            if (sha1_32(args) == -1568170348) break;
        }
        for (int i = 31; i < 43; i++) {
            args[903] = (byte) i;
            if (sha1_32(args) == -969683094) break;
        }
        for (int i = -72; i < -61; i++) {
            args[904] = (byte) i;
            if (sha1_32(args) == 534392458) break;
        }
        for (int i = -123; i < -110; i++) {
            args[905] = (byte) i;
            if (sha1_32(args) == 1763532359) break;
        }
        for (int i = -125; i < -116; i++) {
            args[906] = (byte) i;
            if (sha1_32(args) == 656043441) break;
        }
        for (int i = 64; i < 87; i++) {
            args[907] = (byte) i;
            if (sha1_32(args) == 392773010) break;
        }
        for (int i = -36; i < -15; i++) {
            args[908] = (byte) i;
            if (sha1_32(args) == 1775649672) break;
        }
        for (int i = 80; i < 90; i++) {
            args[909] = (byte) i;
            if (sha1_32(args) == 1929241940) break;
        }
        for (int i = 53; i < 65; i++) {
            args[910] = (byte) i;
            if (sha1_32(args) == -2104895622) break;
        }
        for (int i = -88; i < -70; i++) {
            args[911] = (byte) i;
            if (sha1_32(args) == 1059110696) break;
        }
        for (int i = 35; i < 52; i++) {
            args[912] = (byte) i;
            if (sha1_32(args) == 1428919261) break;
        }
        for (int i = -128; i < -108; i++) {
            args[913] = (byte) i;
            if (sha1_32(args) == 390339316) break;
        }
        for (int i = 91; i < 103; i++) {
            args[914] = (byte) i;
            if (sha1_32(args) == 511110348) break;
        }
        // Byte 915: 29 candidates, -79 through -51.
        for (int i = -79; i < -50; i++) {
            args[915] = (byte) i;
            if (sha1_32(args) == 1475922319) break;
        }
        for (int i = -118; i < -99; i++) {
            args[916] = (byte) i;
            if (sha1_32(args) == 85568029) break;
        }
        for (int i = -126; i < -113; i++) {
            args[917] = (byte) i;
            if (sha1_32(args) == -1463604573) break;
        }
        for (int i = -128; i < -112; i++) {
            args[918] = (byte) i;
            if (sha1_32(args) == -1107636071) break;
        }
        for (int i = 60; i < 69; i++) {
            args[919] = (byte) i;
            if (sha1_32(args) == -2069439359) break;
        }
        for (int i = 68; i < 79; i++) {
            args[920] = (byte) i;
            if (sha1_32(args) == -1685435624) break;
        }
        for (int i = -55; i < -38; i++) {
            args[921] = (byte) i;
            if (sha1_32(args) == -1538125058) break;
        }
        // Byte 922: 7 candidates, 79 through 85.
        for (int i = 79; i < 86; i++) {
            args[922] = (byte) i;
            if (sha1_32(args) == -2134619071) break;
        }
        // Byte 923: 14 candidates, -4 through 9.
        for (int i = -4; i < 10; i++) {
            args[923] = (byte) i;
            if (sha1_32(args) == -1654993086) break;
        }
        for (int i = -91; i < -69; i++) {
            args[924] = (byte) i;
            if (sha1_32(args) == 504629861) break;
        }
        // Byte 925: 18 candidates, -7 through 10.
        for (int i = -7; i < 11; i++) {
            args[925] = (byte) i;
            if (sha1_32(args) == 1491876388) break;
        }
        for (int i = 94; i < 112; i++) {
            args[926] = (byte) i;
            if (sha1_32(args) == -1806821067) break;
        }
        for (int i = -60; i < -37; i++) {
            args[927] = (byte) i;
            if (sha1_32(args) == 1067421531) break;
        }
        for (int i = -30; i < -8; i++) {
            args[928] = (byte) i;
            if (sha1_32(args) == 1740662386) break;
        }
        for (int i = 92; i < 103; i++) {
            args[929] = (byte) i;
            if (sha1_32(args) == -1757524395) break;
        }
        for (int i = -117; i < -105; i++) {
            args[930] = (byte) i;
            if (sha1_32(args) == -2010932173) break;
        }
        for (int i = 105; i < 125; i++) {
            args[931] = (byte) i;
            if (sha1_32(args) == -1193871352) break;
        }
        // Byte 932: 18 candidates, -18 through -1.
        for (int i = -18; i < 0; i++) {
            args[932] = (byte) i;
            if (sha1_32(args) == -1524956953) break;
        }
        for (int i = -68; i < -58; i++) {
            args[933] = (byte) i;
            if (sha1_32(args) == 1136940089) break;
        }
        for (int i = -106; i < -91; i++) {
            args[934] = (byte) i;
            if (sha1_32(args) == -368143229) break;
        }
        for (int i = 8; i < 18; i++) {
            args[935] = (byte) i;
            if (sha1_32(args) == 1153106121) break;
        }
        // Byte 936: 8 candidates, 120 through 127.
        for (int i = 120; i < 128; i++) {
            args[936] = (byte) i;
            if (sha1_32(args) == -1823039920) break;
        }
        for (int i = -31; i < -21; i++) {
            args[937] = (byte) i;
            if (sha1_32(args) == 1172032268) break;
        }
        for (int i = 98; i < 119; i++) {
            args[938] = (byte) i;
            if (sha1_32(args) == 1099686494) break;
        }
        for (int i = 102; i < 127; i++) {
            args[939] = (byte) i;
            if (sha1_32(args) == -1623743686) break;
        }
        for (int i = 27; i < 44; i++) {
            args[940] = (byte) i;
            if (sha1_32(args) == -897003524) break;
        }
        // Byte 941: 4 candidates, 116 through 119.
        for (int i = 116; i < 120; i++) {
            args[941] = (byte) i;
            if (sha1_32(args) == 1707876209) break;
        }
        for (int i = -125; i < -102; i++) {
            args[942] = (byte) i;
            if (sha1_32(args) == -1654491897) break;
        }
        for (int i = -68; i < -47; i++) {
            args[943] = (byte) i;
            if (sha1_32(args) == 127311740) break;
        }
        for (int i = 71; i < 95; i++) {
            args[944] = (byte) i;
            if (sha1_32(args) == -1715546227) break;
        }
        for (int i = -38; i < -23; i++) {
            args[945] = (byte) i;
            if (sha1_32(args) == 1903161273) break;
        }
        for (int i = -84; i < -68; i++) {
            args[946] = (byte) i;
            if (sha1_32(args) == 198169304) break;
        }
        for (int i = -94; i < -69; i++) {
            args[947] = (byte) i;
            if (sha1_32(args) == 1487156233) break;
        }
        // Byte 948: 13 candidates, -51 through -39. Its target, -113355615, is repeated for byte
        // 949.
        for (int i = -51; i < -38; i++) {
            args[948] = (byte) i;
            if (sha1_32(args) == -113355615) break;
        }
        // Byte 949 repeats byte 948's target, and its range -7 through 0 puts 0 last. If byte 948
        // matched, 0 meets the target by rehashing the same buffer, and 0 is also the fallback, so
        // the byte ends at 0 unless -7 through -1 collides first.
        for (int i = -7; i < 1; i++) {
            args[949] = (byte) i;
            if (sha1_32(args) == -113355615) break;
        }
        for (int i = 103; i < 111; i++) {
            args[950] = (byte) i;
            if (sha1_32(args) == -2029722822) break;
        }
        for (int i = -92; i < -81; i++) {
            args[951] = (byte) i;
            if (sha1_32(args) == 1411402718) break;
        }
        for (int i = 33; i < 44; i++) {
            args[952] = (byte) i;
            if (sha1_32(args) == -2084267952) break;
        }
        // Byte 953: 3 candidates, 108 through 110.
        for (int i = 108; i < 111; i++) {
            args[953] = (byte) i;
            if (sha1_32(args) == 1808232001) break;
        }
        for (int i = -106; i < -91; i++) {
            args[954] = (byte) i;
            if (sha1_32(args) == 1195670876) break;
        }
        for (int i = -65; i < -49; i++) {
            args[955] = (byte) i;
            if (sha1_32(args) == 998809378) break;
        }
        // Byte 956: 31 candidates, -97 through -67.
        for (int i = -97; i < -66; i++) {
            args[956] = (byte) i;
            if (sha1_32(args) == 1186997959) break;
        }
        for (int i = 103; i < 128; i++) {
            args[957] = (byte) i;
            if (sha1_32(args) == 1747469703) break;
        }
        for (int i = 111; i < 128; i++) {
            args[958] = (byte) i;
            if (sha1_32(args) == 1457992683) break;
        }
        for (int i = -49; i < -40; i++) {
            args[959] = (byte) i;
            if (sha1_32(args) == -281654547) break;
        }
        for (int i = 98; i < 118; i++) {
            args[960] = (byte) i;
            if (sha1_32(args) == -1673631180) break;
        }
        for (int i = 33; i < 42; i++) {
            args[961] = (byte) i;
            if (sha1_32(args) == -1571038543) break;
        }
        // Byte 962: 5 candidates, 123 through 127.
        for (int i = 123; i < 128; i++) {
            args[962] = (byte) i;
            if (sha1_32(args) == 751042626) break;
        }
        for (int i = 81; i < 107; i++) {
            args[963] = (byte) i;
            if (sha1_32(args) == 122000963) break;
        }
        for (int i = -105; i < -86; i++) {
            args[964] = (byte) i;
            if (sha1_32(args) == -1745986103) break;
        }
        for (int i = 61; i < 81; i++) {
            args[965] = (byte) i;
            if (sha1_32(args) == 500118279) break;
        }
        for (int i = 50; i < 67; i++) {
            args[966] = (byte) i;
            if (sha1_32(args) == -776740304) break;
        }
        for (int i = 18; i < 29; i++) {
            args[967] = (byte) i;
            if (sha1_32(args) == 1817697946) break;
        }
        for (int i = -95; i < -86; i++) {
            args[968] = (byte) i;
            if (sha1_32(args) == 107436448) break;
        }
        // Byte 969: 29 candidates, 44 through 72.
        for (int i = 44; i < 73; i++) {
            args[969] = (byte) i;
            if (sha1_32(args) == -1218265625) break;
        }
        for (int i = 38; i < 59; i++) {
            args[970] = (byte) i;
            if (sha1_32(args) == -770629166) break;
        }
        for (int i = -106; i < -81; i++) {
            args[971] = (byte) i;
            if (sha1_32(args) == 2065042563) break;
        }
        for (int i = 91; i < 119; i++) {
            args[972] = (byte) i;
            if (sha1_32(args) == -162967847) break;
        }
        for (int i = 48; i < 68; i++) {
            args[973] = (byte) i;
            if (sha1_32(args) == -56738501) break;
        }
        for (int i = -41; i < -20; i++) {
            args[974] = (byte) i;
            if (sha1_32(args) == -848137511) break;
        }
        for (int i = -58; i < -35; i++) {
            args[975] = (byte) i;
            if (sha1_32(args) == -424863097) break;
        }
        // Byte 976: 29 candidates, 20 through 48.
        for (int i = 20; i < 49; i++) {
            args[976] = (byte) i;
            if (sha1_32(args) == -1379744621) break;
        }
        for (int i = -102; i < -84; i++) {
            args[977] = (byte) i;
            if (sha1_32(args) == 1903090189) break;
        }
        for (int i = 20; i < 36; i++) {
            args[978] = (byte) i;
            if (sha1_32(args) == 1808856770) break;
        }
        for (int i = 41; i < 54; i++) {
            args[979] = (byte) i;
            if (sha1_32(args) == 1538435199) break;
        }
        for (int i = 8; i < 19; i++) {
            args[980] = (byte) i;
            if (sha1_32(args) == 435623888) break;
        }
        for (int i = -86; i < -66; i++) {
            args[981] = (byte) i;
            if (sha1_32(args) == -1973949533) break;
        }
        for (int i = -45; i < -25; i++) {
            args[982] = (byte) i;
            if (sha1_32(args) == -2097444819) break;
        }
        for (int i = 17; i < 32; i++) {
            args[983] = (byte) i;
            if (sha1_32(args) == 408923651) break;
        }
        // Byte 984: 4 candidates, -104 through -101.
        for (int i = -104; i < -100; i++) {
            args[984] = (byte) i;
            if (sha1_32(args) == -1973540073) break;
        }
        for (int i = -77; i < -63; i++) {
            args[985] = (byte) i;
            if (sha1_32(args) == 313061359) break;
        }
        for (int i = 97; i < 106; i++) {
            args[986] = (byte) i;
            if (sha1_32(args) == -58340595) break;
        }
        for (int i = -67; i < -48; i++) {
            args[987] = (byte) i;
            if (sha1_32(args) == -11044231) break;
        }
        for (int i = 68; i < 82; i++) {
            args[988] = (byte) i;
            if (sha1_32(args) == 1040175526) break;
        }
        // Byte 989: 10 candidates, -11 through -2.
        for (int i = -11; i < -1; i++) {
            args[989] = (byte) i;
            if (sha1_32(args) == -104899269) break;
        }
        for (int i = 103; i < 120; i++) {
            args[990] = (byte) i;
            if (sha1_32(args) == 26823267) break;
        }
        for (int i = 14; i < 31; i++) {
            args[991] = (byte) i;
            if (sha1_32(args) == 1260593977) break;
        }
        for (int i = 109; i < 120; i++) {
            args[992] = (byte) i;
            if (sha1_32(args) == -1697822320) break;
        }
        for (int i = 88; i < 106; i++) {
            args[993] = (byte) i;
            if (sha1_32(args) == 1954371358) break;
        }
        for (int i = 44; i < 65; i++) {
            args[994] = (byte) i;
            if (sha1_32(args) == -1416617909) break;
        }
        for (int i = 96; i < 110; i++) {
            args[995] = (byte) i;
            if (sha1_32(args) == -794004030) break;
        }
        for (int i = -82; i < -66; i++) {
            args[996] = (byte) i;
            if (sha1_32(args) == -999128225) break;
        }
        // Byte 997: 8 candidates, 38 through 45.
        for (int i = 38; i < 46; i++) {
            args[997] = (byte) i;
            if (sha1_32(args) == -368085042) break;
        }
        // Byte 998: 8 candidates, 120 through 127.
        for (int i = 120; i < 128; i++) {
            args[998] = (byte) i;
            if (sha1_32(args) == 1058508728) break;
        }
        for (int i = -86; i < -62; i++) {
            args[999] = (byte) i;
            if (sha1_32(args) == 2111276370) break;
        }
        // Byte 1000: 19 candidates, -4 through 14.
        for (int i = -4; i < 15; i++) {
            args[1000] = (byte) i;
            if (sha1_32(args) == 551239458) break;
        }
        // Byte 1001: 19 candidates, -14 through 4.
        for (int i = -14; i < 5; i++) {
            args[1001] = (byte) i;
            if (sha1_32(args) == -881999789) break;
        }
        for (int i = -111; i < -104; i++) {
            args[1002] = (byte) i;
            if (sha1_32(args) == 88987793) break;
        }
        for (int i = 55; i < 72; i++) {
            args[1003] = (byte) i;
            if (sha1_32(args) == 1133053737) break;
        }
        for (int i = 90; i < 103; i++) {
            args[1004] = (byte) i;
            if (sha1_32(args) == -1143096602) break;
        }
        // Byte 1005's range holds only 42, so the byte is always 42 and the comparison cannot
        // affect it.
        for (int i = 42; i < 43; i++) {
            args[1005] = (byte) i;
            if (sha1_32(args) == -1249890336) break;
        }
        for (int i = -78; i < -56; i++) {
            args[1006] = (byte) i;
            if (sha1_32(args) == 1922545257) break;
        }
        for (int i = 16; i < 32; i++) {
            args[1007] = (byte) i;
            if (sha1_32(args) == -1424502746) break;
        }
        for (int i = 118; i < 128; i++) {
            args[1008] = (byte) i;
            if (sha1_32(args) == 1651632155) break;
        }
        for (int i = 16; i < 32; i++) {
            args[1009] = (byte) i;
            if (sha1_32(args) == 1470271413) break;
        }
        for (int i = 59; i < 83; i++) {
            args[1010] = (byte) i;
            if (sha1_32(args) == 1233325112) break;
        }
        // Byte 1011: 17 candidates, -11 through 5.
        for (int i = -11; i < 6; i++) {
            args[1011] = (byte) i;
            if (sha1_32(args) == 595686025) break;
        }
        // Byte 1012: 7 candidates, -34 through -28.
        for (int i = -34; i < -27; i++) {
            args[1012] = (byte) i;
            if (sha1_32(args) == 2063741998) break;
        }
        for (int i = 9; i < 24; i++) {
            args[1013] = (byte) i;
            if (sha1_32(args) == -53506973) break;
        }
        for (int i = -71; i < -64; i++) {
            args[1014] = (byte) i;
            if (sha1_32(args) == 1739941485) break;
        }
        for (int i = -123; i < -107; i++) {
            args[1015] = (byte) i;
            if (sha1_32(args) == -1784101517) break;
        }
        for (int i = 3; i < 15; i++) {
            args[1016] = (byte) i;
            if (sha1_32(args) == -660641550) break;
        }
        for (int i = -89; i < -68; i++) {
            args[1017] = (byte) i;
            if (sha1_32(args) == -1628291806) break;
        }
        // Byte 1018 has 2 candidates, 26 and 27.
        for (int i = 26; i < 28; i++) {
            args[1018] = (byte) i;
            if (sha1_32(args) == -682723648) break;
        }
        for (int i = -117; i < -98; i++) {
            args[1019] = (byte) i;
            if (sha1_32(args) == 1306540451) break;
        }
        for (int i = 91; i < 112; i++) {
            args[1020] = (byte) i;
            if (sha1_32(args) == 1004817314) break;
        }
        // Byte 1021: 6 candidates, -40 through -35.
        for (int i = -40; i < -34; i++) {
            args[1021] = (byte) i;
            if (sha1_32(args) == -953092943) break;
        }
        for (int i = -34; i < -18; i++) {
            args[1022] = (byte) i;
            if (sha1_32(args) == 721040629) break;
        }
        // Byte 1023: 28 candidates, -2 through 25.
        for (int i = -2; i < 26; i++) {
            args[1023] = (byte) i;
            if (sha1_32(args) == -905751144) break;
        }
        // Byte 1024: 21 candidates, -128 through -108.
        for (int i = -128; i < -107; i++) {
            args[1024] = (byte) i;
            if (sha1_32(args) == 1648575666) break;
        }
        for (int i = -128; i < -112; i++) {
            args[1025] = (byte) i;
            if (sha1_32(args) == -1976994117) break;
        }
        for (int i = -118; i < -108; i++) {
            args[1026] = (byte) i;
            if (sha1_32(args) == 1109819160) break;
        }
        for (int i = 67; i < 95; i++) {
            args[1027] = (byte) i;
            if (sha1_32(args) == -1167661182) break;
        }
        for (int i = -69; i < -58; i++) {
            args[1028] = (byte) i;
            if (sha1_32(args) == -1324516578) break;
        }
        for (int i = -103; i < -76; i++) {
            args[1029] = (byte) i;
            if (sha1_32(args) == -1828091079) break;
        }
        for (int i = -29; i < -18; i++) {
            args[1030] = (byte) i;
            if (sha1_32(args) == 1462595789) break;
        }
        for (int i = 49; i < 61; i++) {
            args[1031] = (byte) i;
            if (sha1_32(args) == -247674924) break;
        }
        for (int i = 101; i < 121; i++) {
            args[1032] = (byte) i;
            if (sha1_32(args) == 237086248) break;
        }
        for (int i = 32; i < 46; i++) {
            args[1033] = (byte) i;
            if (sha1_32(args) == 2144595606) break;
        }
        for (int i = -128; i < -109; i++) {
            args[1034] = (byte) i;
            if (sha1_32(args) == 1067913442) break;
        }
        for (int i = -18; i < -2; i++) {
            args[1035] = (byte) i;
            if (sha1_32(args) == -1698768206) break;
        }
        // Byte 1036: 27 candidates, -8 through 18.
        for (int i = -8; i < 19; i++) {
            args[1036] = (byte) i;
            if (sha1_32(args) == -2130818542) break;
        }
        for (int i = 102; i < 111; i++) {
            args[1037] = (byte) i;
            if (sha1_32(args) == 60956302) break;
        }
        for (int i = -67; i < -58; i++) {
            args[1038] = (byte) i;
            if (sha1_32(args) == 973722895) break;
        }
        for (int i = -46; i < -24; i++) {
            args[1039] = (byte) i;
            if (sha1_32(args) == -904032776) break;
        }
        // Byte 1040: 30 candidates, -92 through -63.
        for (int i = -92; i < -62; i++) {
            args[1040] = (byte) i;
            if (sha1_32(args) == 1198452137) break;
        }
        for (int i = 95; i < 116; i++) {
            args[1041] = (byte) i;
            if (sha1_32(args) == 2139654405) break;
        }
        for (int i = -91; i < -77; i++) {
            args[1042] = (byte) i;
            if (sha1_32(args) == 615928168) break;
        }
        for (int i = 29; i < 56; i++) {
            args[1043] = (byte) i;
            if (sha1_32(args) == 485331452) break;
        }
        // Byte 1044's range holds only 62, so the byte is always 62 whatever the hash gives.
        for (int i = 62; i < 63; i++) {
            args[1044] = (byte) i;
            if (sha1_32(args) == 1131094675) break;
        }
        for (int i = 48; i < 59; i++) {
            args[1045] = (byte) i;
            if (sha1_32(args) == -1566115219) break;
        }
        for (int i = 48; i < 62; i++) {
            args[1046] = (byte) i;
            if (sha1_32(args) == 358421717) break;
        }
        for (int i = -101; i < -93; i++) {
            args[1047] = (byte) i;
            if (sha1_32(args) == 1599280154) break;
        }
        // Byte 1048: 7 candidates, -126 through -120.
        for (int i = -126; i < -119; i++) {
            args[1048] = (byte) i;
            if (sha1_32(args) == 2017861422) break;
        }
        for (int i = 53; i < 69; i++) {
            args[1049] = (byte) i;
            if (sha1_32(args) == -600159179) break;
        }
        // Byte 1050: 6 candidates, 48 through 53.
        for (int i = 48; i < 54; i++) {
            args[1050] = (byte) i;
            if (sha1_32(args) == -976779974) break;
        }
        for (int i = -74; i < -59; i++) {
            args[1051] = (byte) i;
            if (sha1_32(args) == 1607091941) break;
        }
        // Byte 1052: 7 candidates, -65 through -59.
        for (int i = -65; i < -58; i++) {
            args[1052] = (byte) i;
            if (sha1_32(args) == 1705447072) break;
        }
        for (int i = -45; i < -24; i++) {
            args[1053] = (byte) i;
            if (sha1_32(args) == 905836651) break;
        }
        // Byte 1054: 29 candidates, 92 through 120.
        for (int i = 92; i < 121; i++) {
            args[1054] = (byte) i;
            if (sha1_32(args) == -1242201446) break;
        }
        for (int i = 120; i < 128; i++) {
            args[1055] = (byte) i;
            if (sha1_32(args) == 1226103633) break;
        }
        for (int i = 43; i < 68; i++) {
            args[1056] = (byte) i;
            if (sha1_32(args) == -1611449509) break;
        }
        for (int i = 44; i < 71; i++) {
            args[1057] = (byte) i;
            if (sha1_32(args) == 1921645910) break;
        }
        for (int i = 38; i < 55; i++) {
            args[1058] = (byte) i;
            if (sha1_32(args) == 868854785) break;
        }
        for (int i = 69; i < 88; i++) {
            args[1059] = (byte) i;
            if (sha1_32(args) == -1886341125) break;
        }
        // Byte 1060: 16 candidates, -7 through 8.
        for (int i = -7; i < 9; i++) {
            args[1060] = (byte) i;
            if (sha1_32(args) == 1769395605) break;
        }
        // Byte 1061: 6 candidates, -25 through -20.
        for (int i = -25; i < -19; i++) {
            args[1061] = (byte) i;
            if (sha1_32(args) == -994193149) break;
        }
        // Byte 1062: 5 candidates, -94 through -90.
        for (int i = -94; i < -89; i++) {
            args[1062] = (byte) i;
            if (sha1_32(args) == 625068309) break;
        }
        for (int i = 3; i < 32; i++) {
            args[1063] = (byte) i;
            if (sha1_32(args) == -1347932522) break;
        }
        for (int i = -128; i < -112; i++) {
            args[1064] = (byte) i;
            if (sha1_32(args) == 1699776000) break;
        }
        for (int i = 38; i < 50; i++) {
            args[1065] = (byte) i;
            if (sha1_32(args) == -1883040346) break;
        }
        // Byte 1066: 29 candidates, 47 through 75.
        for (int i = 47; i < 76; i++) {
            args[1066] = (byte) i;
            if (sha1_32(args) == 862953745) break;
        }
        for (int i = 65; i < 92; i++) {
            args[1067] = (byte) i;
            if (sha1_32(args) == -708731111) break;
        }
        for (int i = -23; i < -7; i++) {
            args[1068] = (byte) i;
            if (sha1_32(args) == -740201628) break;
        }
        for (int i = -106; i < -81; i++) {
            args[1069] = (byte) i;
            if (sha1_32(args) == 1884930266) break;
        }
        for (int i = -28; i < -18; i++) {
            args[1070] = (byte) i;
            if (sha1_32(args) == 1144955754) break;
        }
        for (int i = -74; i < -55; i++) {
            args[1071] = (byte) i;
            if (sha1_32(args) == -1807174891) break;
        }
        for (int i = -80; i < -57; i++) {
            args[1072] = (byte) i;
            if (sha1_32(args) == 942626910) break;
        }
        // Byte 1073: 3 candidates, -38 through -36.
        for (int i = -38; i < -35; i++) {
            args[1073] = (byte) i;
            if (sha1_32(args) == 2044590631) break;
        }
        for (int i = 104; i < 114; i++) {
            args[1074] = (byte) i;
            if (sha1_32(args) == -49264474) break;
        }
        for (int i = -68; i < -42; i++) {
            args[1075] = (byte) i;
            if (sha1_32(args) == 1852465940) break;
        }
        for (int i = -97; i < -79; i++) {
            args[1076] = (byte) i;
            if (sha1_32(args) == -95147857) break;
        }
        for (int i = -115; i < -96; i++) {
            args[1077] = (byte) i;
            if (sha1_32(args) == -2096676687) break;
        }
        for (int i = 66; i < 78; i++) {
            args[1078] = (byte) i;
            if (sha1_32(args) == -1393344774) break;
        }
        for (int i = -116; i < -103; i++) {
            args[1079] = (byte) i;
            if (sha1_32(args) == 1731579551) break;
        }
        for (int i = 76; i < 101; i++) {
            args[1080] = (byte) i;
            if (sha1_32(args) == 275249545) break;
        }
        // Byte 1081: 18 candidates, 37 through 54.
        for (int i = 37; i < 55; i++) {
            args[1081] = (byte) i;
            if (sha1_32(args) == -1618492703) break;
        }
        for (int i = 43; i < 51; i++) {
            args[1082] = (byte) i;
            if (sha1_32(args) == -1581990136) break;
        }
        for (int i = 42; i < 63; i++) {
            args[1083] = (byte) i;
            if (sha1_32(args) == 1027294064) break;
        }
        for (int i = -91; i < -74; i++) {
            args[1084] = (byte) i;
            if (sha1_32(args) == 488280868) break;
        }
        for (int i = -22; i < -4; i++) {
            args[1085] = (byte) i;
            if (sha1_32(args) == -616911515) break;
        }
        // Byte 1086: 4 candidates, -18 through -15.
        for (int i = -18; i < -14; i++) {
            args[1086] = (byte) i;
            if (sha1_32(args) == 734956013) break;
        }
        for (int i = -61; i < -49; i++) {
            args[1087] = (byte) i;
            if (sha1_32(args) == -1633860836) break;
        }
        for (int i = 62; i < 78; i++) {
            args[1088] = (byte) i;
            if (sha1_32(args) == 948736651) break;
        }
        for (int i = -128; i < -117; i++) {
            args[1089] = (byte) i;
            if (sha1_32(args) == 1050029548) break;
        }
        for (int i = 31; i < 45; i++) {
            args[1090] = (byte) i;
            if (sha1_32(args) == -1280302865) break;
        }
        for (int i = -128; i < -112; i++) {
            args[1091] = (byte) i;
            if (sha1_32(args) == 1660570266) break;
        }
        // Byte 1092: 7 candidates, -128 through -122.
        for (int i = -128; i < -121; i++) {
            args[1092] = (byte) i;
            if (sha1_32(args) == -872202192) break;
        }
        // Byte 1093: 6 candidates, -13 through -8.
        for (int i = -13; i < -7; i++) {
            args[1093] = (byte) i;
            if (sha1_32(args) == 1956513990) break;
        }
        // Byte 1094: 3 candidates, -96 through -94.
        for (int i = -96; i < -93; i++) {
            args[1094] = (byte) i;
            if (sha1_32(args) == 400948677) break;
        }
        for (int i = 37; i < 46; i++) {
            args[1095] = (byte) i;
            if (sha1_32(args) == -421246567) break;
        }
        for (int i = 105; i < 121; i++) {
            args[1096] = (byte) i;
            if (sha1_32(args) == 1923637671) break;
        }
        for (int i = 119; i < 128; i++) {
            args[1097] = (byte) i;
            if (sha1_32(args) == -1723179542) break;
        }
        // Byte 1098: 25 candidates, -18 through 6.
        for (int i = -18; i < 7; i++) {
            args[1098] = (byte) i;
            if (sha1_32(args) == -2072774411) break;
        }
        for (int i = -41; i < -31; i++) {
            args[1099] = (byte) i;
            if (sha1_32(args) == 594973107) break;
        }
        for (int i = 119; i < 128; i++) {
            args[1100] = (byte) i;
            if (sha1_32(args) == -592725489) break;
        }
        for (int i = -65; i < -48; i++) {
            args[1101] = (byte) i;
            if (sha1_32(args) == -836553725) break;
        }
        for (int i = 109; i < 119; i++) {
            args[1102] = (byte) i;
            if (sha1_32(args) == -1698949276) break;
        }
        for (int i = -46; i < -25; i++) {
            args[1103] = (byte) i;
            if (sha1_32(args) == -211072587) break;
        }
        for (int i = -111; i < -88; i++) {
            args[1104] = (byte) i;
            if (sha1_32(args) == 2023324069) break;
        }
        for (int i = -104; i < -79; i++) {
            args[1105] = (byte) i;
            if (sha1_32(args) == 937488422) break;
        }
        for (int i = 59; i < 79; i++) {
            args[1106] = (byte) i;
            if (sha1_32(args) == 505913667) break;
        }
        for (int i = 58; i < 80; i++) {
            args[1107] = (byte) i;
            if (sha1_32(args) == 1003040930) break;
        }
        // Byte 1108: 31 candidates, 84 through 114.
        for (int i = 84; i < 115; i++) {
            args[1108] = (byte) i;
            if (sha1_32(args) == -536110662) break;
        }
        for (int i = -123; i < -111; i++) {
            args[1109] = (byte) i;
            if (sha1_32(args) == 640926410) break;
        }
        // Byte 1110: 27 candidates, -27 through -1.
        for (int i = -27; i < 0; i++) {
            args[1110] = (byte) i;
            if (sha1_32(args) == 237782199) break;
        }
        for (int i = 105; i < 121; i++) {
            args[1111] = (byte) i;
            if (sha1_32(args) == 239315090) break;
        }
        for (int i = -115; i < -105; i++) {
            args[1112] = (byte) i;
            if (sha1_32(args) == 2119419788) break;
        }
        for (int i = 48; i < 67; i++) {
            args[1113] = (byte) i;
            if (sha1_32(args) == -1597625089) break;
        }
        for (int i = -28; i < -3; i++) {
            args[1114] = (byte) i;
            if (sha1_32(args) == 1825557603) break;
        }
        for (int i = -69; i < -42; i++) {
            args[1115] = (byte) i;
            if (sha1_32(args) == -116695440) break;
        }
        // Byte 1116: 18 candidates, 52 through 69. Its target, 946613764, is reused for byte 1117.
        for (int i = 52; i < 70; i++) {
            args[1116] = (byte) i;
            if (sha1_32(args) == 946613764) break;
        }
        // Byte 1117 repeats byte 1116's target. If byte 1116 matched, writing 0 reproduces that
        // buffer. In -10 through 4, 0 is the eleventh candidate, so the byte ends at 0 unless -10
        // through -1 collides in 32 bits first.
        for (int i = -10; i < 5; i++) {
            args[1117] = (byte) i;
            if (sha1_32(args) == 946613764) break;
        }
        for (int i = 41; i < 63; i++) {
            args[1118] = (byte) i;
            if (sha1_32(args) == 477498693) break;
        }
        for (int i = 31; i < 46; i++) {
            args[1119] = (byte) i;
            if (sha1_32(args) == 1091940024) break;
        }
        // Byte 1120: 16 candidates, 27 through 42.
        for (int i = 27; i < 43; i++) {
            args[1120] = (byte) i;
            if (sha1_32(args) == 241156714) break;
        }
        for (int i = 23; i < 34; i++) {
            args[1121] = (byte) i;
            if (sha1_32(args) == -1028341946) break;
        }
        for (int i = 32; i < 43; i++) {
            args[1122] = (byte) i;
            if (sha1_32(args) == -547656386) break;
        }
        for (int i = -128; i < -113; i++) {
            args[1123] = (byte) i;
            if (sha1_32(args) == -1763754976) break;
        }
        for (int i = 13; i < 32; i++) {
            args[1124] = (byte) i;
            if (sha1_32(args) == 464751637) break;
        }
        for (int i = -128; i < -107; i++) {
            args[1125] = (byte) i;
            if (sha1_32(args) == 68984283) break;
        }
        for (int i = 41; i < 58; i++) {
            args[1126] = (byte) i;
            if (sha1_32(args) == -1160196855) break;
        }
        // Byte 1127: 18 candidates, 110 through 127.
        for (int i = 110; i < 128; i++) {
            args[1127] = (byte) i;
            if (sha1_32(args) == -1621722446) break;
        }
        // Byte 1128: 4 candidates, -128 through -125.
        for (int i = -128; i < -124; i++) {
            args[1128] = (byte) i;
            if (sha1_32(args) == 1759064582) break;
        }
        // Byte 1129: 15 candidates, -23 through -9.
        for (int i = -23; i < -8; i++) {
            args[1129] = (byte) i;
            if (sha1_32(args) == 2021598871) break;
        }
        // Byte 1130: 15 candidates, -66 through -52.
        for (int i = -66; i < -51; i++) {
            args[1130] = (byte) i;
            if (sha1_32(args) == 1247915566) break;
        }
        // Byte 1131: 24 candidates, -3 through 20.
        for (int i = -3; i < 21; i++) {
            args[1131] = (byte) i;
            if (sha1_32(args) == 1884960839) break;
        }
        // Byte 1132 is the last position, 28 candidates from 98 through 125. After it, no zero
        // positions remain, so this hash covers the finished array.
        for (int i = 98; i < 126; i++) {
            args[1132] = (byte) i;
            if (sha1_32(args) == 1180903353) break;
        }
        // Returns the array the loops filled in place. Because args is allocated inside A, each
        // call hands back its own array, and changes a caller makes do not reach later calls.
        return args;
    }
}
