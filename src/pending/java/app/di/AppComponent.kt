package app.di

// Piece: the import only contentGroupLoader() uses; waits in src/pending/java.
/*
 import groups.ContentGroupLoader
*/
// Piece: the import only remoteConfigValues() uses; waits in src/pending/java.
/*
 import lazyconfig.ConfigValueLoader
*/
// Piece: the import only remoteConfigValues() uses; waits in src/pending/java.
/*
 import remoteconfig.RemoteConfigValues
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider86: Provider = SwitchingProviders.create(this, 86)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider90: Provider = SwitchingProviders.create(this, 90)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider93: Provider = SwitchingProviders.create(this, 93)
    @JvmField val provider94: Provider = SwitchingProviders.create(this, 94)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider96: Provider = SwitchingProviders.create(this, 96)
    @JvmField val provider95: Provider = SwitchingProviders.create(this, 95)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider104: Provider = SwitchingProviders.create(this, 104)
    @JvmField val provider105: Provider = SwitchingProviders.create(this, 105)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider101: Provider = SwitchingProviders.create(this, 101)
    @JvmField val provider109: Provider = SwitchingProviders.create(this, 109)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider108: Provider = SwitchingProviders.create(this, 108)
    @JvmField val provider112: Provider = SwitchingProviders.create(this, 112)
    @JvmField val provider113: Provider = SwitchingProviders.create(this, 113)
    @JvmField val provider114: Provider = SwitchingProviders.create(this, 114)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider117: Provider = SwitchingProviders.create(this, 117)
    @JvmField val provider119: Provider = SwitchingProviders.create(this, 119)
    @JvmField val provider118: Provider = SwitchingProviders.create(this, 118)
    @JvmField val provider120: Provider = SwitchingProviders.create(this, 120)
    @JvmField val provider116: Provider = SwitchingProviders.create(this, 116)
    @JvmField val provider115: Provider = SwitchingProviders.create(this, 115)
    @JvmField val provider121: Provider = SwitchingProviders.create(this, 121)
    @JvmField val provider123: Provider = SwitchingProviders.create(this, 123)
    @JvmField val provider122: Provider = SwitchingProviders.create(this, 122)
    @JvmField val provider124: Provider = SwitchingProviders.create(this, 124)
    @JvmField val provider127: Provider = SwitchingProviders.create(this, 127)
    @JvmField val provider128: Provider = SwitchingProviders.create(this, 128)
    @JvmField val provider129: Provider = SwitchingProviders.create(this, 129)
    @JvmField val provider126: Provider = SwitchingProviders.create(this, 126)
    @JvmField val provider125: Provider = SwitchingProviders.create(this, 125)
    @JvmField val provider131: Provider = SwitchingProviders.create(this, 131)
    @JvmField val provider133: Provider = SwitchingProviders.create(this, 133)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider139: Provider = SwitchingProviders.create(this, 139)
    @JvmField val provider138: Provider = SwitchingProviders.create(this, 138)
    @JvmField val provider137: Provider = SwitchingProviders.create(this, 137)
    @JvmField val provider136: Provider = SwitchingProviders.create(this, 136)
    @JvmField val provider130: Provider = SwitchingProviders.create(this, 130)
    @JvmField val provider141: Provider = SwitchingProviders.create(this, 141)
    @JvmField val provider140: Provider = SwitchingProviders.create(this, 140)
    @JvmField val provider142: Provider = SwitchingProviders.create(this, 142)
    @JvmField val provider144: Provider = SwitchingProviders.create(this, 144)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider143: Provider = SingleCheck.provider(SwitchingProvider(this, 143, 1))
    @JvmField val provider145: Provider = SingleCheck.provider(SwitchingProvider(this, 145, 1))
    @JvmField val provider149: Provider = SwitchingProviders.create(this, 149)
    @JvmField val provider150: Provider = SwitchingProviders.create(this, 150)
    @JvmField val provider148: Provider = SwitchingProviders.create(this, 148)
    @JvmField val provider151: Provider = SwitchingProviders.create(this, 151)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider146: Provider = SingleCheck.provider(SwitchingProvider(this, 146, 1))
    @JvmField val provider155: Provider = SwitchingProviders.create(this, 155)
    @JvmField val provider154: Provider = SingleCheck.provider(SwitchingProvider(this, 154, 1))
    @JvmField val provider157: Provider = SwitchingProviders.create(this, 157)
    @JvmField val provider156: Provider = SwitchingProviders.create(this, 156)
    @JvmField val provider158: Provider = SwitchingProviders.create(this, 158)
    @JvmField val provider161: Provider = SwitchingProviders.create(this, 161)
    @JvmField val provider160: Provider = SwitchingProviders.create(this, 160)
    @JvmField val provider159: Provider = SwitchingProviders.create(this, 159)
    @JvmField val provider166: Provider = SwitchingProviders.create(this, 166)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider164: Provider = SwitchingProviders.create(this, 164)
    @JvmField val provider168: Provider = SwitchingProviders.create(this, 168)
    @JvmField val provider169: Provider = SwitchingProviders.create(this, 169)
    @JvmField val provider170: Provider = SwitchingProviders.create(this, 170)
    @JvmField val provider171: Provider = SwitchingProviders.create(this, 171)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider173: Provider = SwitchingProviders.create(this, 173)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider176: Provider = SwitchingProviders.create(this, 176)
    @JvmField val provider172: Provider = SwitchingProviders.create(this, 172)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider178: Provider = SwitchingProviders.create(this, 178)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider181: Provider = SwitchingProviders.create(this, 181)
    @JvmField val provider183: Provider = SwitchingProviders.create(this, 183)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider186: Provider = SwitchingProviders.create(this, 186)
    @JvmField val provider187: Provider = SwitchingProviders.create(this, 187)
    @JvmField val provider188: Provider = SwitchingProviders.create(this, 188)
    @JvmField val provider189: Provider = SwitchingProviders.create(this, 189)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider184: Provider = SwitchingProviders.create(this, 184)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider179: Provider = SwitchingProviders.create(this, 179)
    @JvmField val provider163: Provider = SwitchingProviders.create(this, 163)
    @JvmField val provider162: Provider = SwitchingProviders.create(this, 162)
    @JvmField val provider191: Provider = SwitchingProviders.create(this, 191)
    @JvmField val provider192: Provider = SwitchingProviders.create(this, 192)
    @JvmField val provider193: Provider = SwitchingProviders.create(this, 193)
    @JvmField val provider194: Provider = SwitchingProviders.create(this, 194)
    @JvmField val provider195: Provider = SwitchingProviders.create(this, 195)
    @JvmField val provider196: Provider = SwitchingProviders.create(this, 196)
    @JvmField val provider198: Provider = SwitchingProviders.create(this, 198)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider200: Provider = SwitchingProviders.create(this, 200)
    @JvmField val appInitializationNotifierProvider: Provider = SwitchingProviders.create(this, 201)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider203: Provider = SwitchingProviders.create(this, 203)
    @JvmField val provider204: Provider = SwitchingProviders.create(this, 204)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider207: Provider = SwitchingProviders.create(this, 207)
    @JvmField val provider208: Provider = SwitchingProviders.create(this, 208)
    @JvmField val provider210: Provider = SwitchingProviders.create(this, 210)
    @JvmField val provider211: Provider = SwitchingProviders.create(this, 211)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider213: Provider = SwitchingProviders.create(this, 213)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider214: Provider = SwitchingProviders.create(this, 214)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider218: Provider = SwitchingProviders.create(this, 218)
    @JvmField val provider219: Provider = SwitchingProviders.create(this, 219)
    @JvmField val provider220: Provider = SwitchingProviders.create(this, 220)
    @JvmField val provider221: Provider = SwitchingProviders.create(this, 221)
    @JvmField val provider222: Provider = SwitchingProviders.create(this, 222)
    @JvmField val provider223: Provider = SwitchingProviders.create(this, 223)
    @JvmField val provider224: Provider = SwitchingProviders.create(this, 224)
    @JvmField val provider225: Provider = SwitchingProviders.create(this, 225)
    @JvmField val provider226: Provider = SwitchingProviders.create(this, 226)
    @JvmField val provider227: Provider = SwitchingProviders.create(this, 227)
    @JvmField val provider228: Provider = SwitchingProviders.create(this, 228)
    @JvmField val provider229: Provider = SwitchingProviders.create(this, 229)
    @JvmField val provider230: Provider = SwitchingProviders.create(this, 230)
    @JvmField val provider231: Provider = SwitchingProviders.create(this, 231)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider234: Provider = SwitchingProviders.create(this, 234)
    @JvmField val provider235: Provider = SwitchingProviders.create(this, 235)
    @JvmField val provider236: Provider = SwitchingProviders.create(this, 236)
    @JvmField val provider237: Provider = SwitchingProviders.create(this, 237)
    @JvmField val provider238: Provider = SwitchingProviders.create(this, 238)
    @JvmField val provider239: Provider = SwitchingProviders.create(this, 239)
    @JvmField val provider240: Provider = SwitchingProviders.create(this, 240)
    @JvmField val provider241: Provider = SwitchingProviders.create(this, 241)
    @JvmField val provider242: Provider = SwitchingProviders.create(this, 242)
    @JvmField val provider243: Provider = SwitchingProviders.create(this, 243)
    @JvmField val provider244: Provider = SwitchingProviders.create(this, 244)
    @JvmField val provider245: Provider = SwitchingProviders.create(this, 245)
    @JvmField val provider246: Provider = SwitchingProviders.create(this, 246)
    @JvmField val provider247: Provider = SwitchingProviders.create(this, 247)
    @JvmField val provider248: Provider = SwitchingProviders.create(this, 248)
    @JvmField val provider249: Provider = SwitchingProviders.create(this, 249)
    @JvmField val provider250: Provider = SwitchingProviders.create(this, 250)
    @JvmField val provider251: Provider = SwitchingProviders.create(this, 251)
    @JvmField val provider252: Provider = SwitchingProviders.create(this, 252)
    @JvmField val provider253: Provider = SwitchingProviders.create(this, 253)
    @JvmField val provider233: Provider = SwitchingProviders.create(this, 233)
    @JvmField val provider255: Provider = SwitchingProviders.create(this, 255)
    @JvmField val provider256: Provider = SwitchingProviders.create(this, 256)
    @JvmField val provider257: Provider = SwitchingProviders.create(this, 257)
    @JvmField val provider258: Provider = SwitchingProviders.create(this, 258)
    @JvmField val provider259: Provider = SwitchingProviders.create(this, 259)
    @JvmField val provider254: Provider = SwitchingProviders.create(this, 254)
    @JvmField val provider261: Provider = SwitchingProviders.create(this, 261)
    @JvmField val provider260: Provider = SwitchingProviders.create(this, 260)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider264: Provider = SwitchingProviders.create(this, 264)
    @JvmField val provider266: Provider = SwitchingProviders.create(this, 266)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider269: Provider = SwitchingProviders.create(this, 269)
    @JvmField val provider271: Provider = SwitchingProviders.create(this, 271)
    @JvmField val provider270: Provider = SwitchingProviders.create(this, 270)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val provider267: Provider = SwitchingProviders.create(this, 267)
    @JvmField val provider272: Provider = SwitchingProviders.create(this, 272)
    @JvmField val provider274: Provider = SwitchingProviders.create(this, 274)
    @JvmField val provider275: Provider = SwitchingProviders.create(this, 275)
*/
    // Piece: component providers that no line of the tree reads; waits in src/pending/java.
/*
    @JvmField val pinStateHolderProvider: Provider = SwitchingProviders.create(this, 553)
*/
    // Piece: component providers that no line of the tree reads (their init lines wait fenced in the init method); waits in src/pending/java.
/*
    lateinit var provider450: Provider
    lateinit var provider451: Provider
    lateinit var provider452: Provider
    lateinit var provider453: Provider
    lateinit var provider454: Provider
    lateinit var provider455: Provider
    lateinit var provider456: Provider
    lateinit var provider457: Provider
    lateinit var provider458: Provider
*/
    // Piece: component providers that no line of the tree reads (their init lines wait fenced in the init method); waits in src/pending/java.
/*
    lateinit var provider462: Provider
*/
    // Piece: component providers that no line of the tree reads (their init lines wait fenced in the init method); waits in src/pending/java.
/*
    lateinit var provider470: Provider
    lateinit var provider469: Provider
*/
    // Piece: component providers that no line of the tree reads (their init lines wait fenced in the init method); waits in src/pending/java.
/*
    lateinit var provider473: Provider
    lateinit var provider472: Provider
*/
    // Piece: component providers that no line of the tree reads (their init lines wait fenced in the init method); waits in src/pending/java.
/*
    lateinit var provider477: Provider
*/
    // Piece: component providers that no line of the tree reads (their init lines wait fenced in the init method); waits in src/pending/java.
/*
    lateinit var provider479: Provider
*/
    // Piece: component providers that no line of the tree reads (their init lines wait fenced in the init method); waits in src/pending/java.
/*
    lateinit var provider484: Provider
    lateinit var provider483: Provider
    lateinit var provider485: Provider
    lateinit var provider486: Provider
    lateinit var provider488: Provider
    lateinit var provider489: Provider
    lateinit var provider487: Provider
    lateinit var provider490: Provider
*/
    // Piece: component providers that no line of the tree reads (their init lines wait fenced in the init method); waits in src/pending/java.
/*
    lateinit var provider492: Provider
*/
    // Piece: component providers that no line of the tree reads (their init lines wait fenced in the init method); waits in src/pending/java.
/*
    lateinit var provider494: Provider
    lateinit var provider495: Provider
    lateinit var provider497: Provider
*/
    // Piece: component providers that no line of the tree reads (their init lines wait fenced in the init method); waits in src/pending/java.
/*
    lateinit var provider498: Provider
    lateinit var provider501: Provider
    lateinit var provider502: Provider
    lateinit var provider500: Provider
    lateinit var provider499: Provider
    lateinit var provider503: Provider
    lateinit var provider504: Provider
    lateinit var provider506: Provider
*/
    // Piece: component providers that no line of the tree reads (their init lines wait fenced in the init method); waits in src/pending/java.
/*
    lateinit var provider507: Provider
    lateinit var provider508: Provider
*/
    // Piece: component providers that no line of the tree reads (their init lines wait fenced in the init method); waits in src/pending/java.
/*
    lateinit var provider510: Provider
*/
    // Piece: component providers that no line of the tree reads (their init lines wait fenced in the init method); waits in src/pending/java.
/*
    lateinit var provider512: Provider
    lateinit var provider513: Provider
    lateinit var provider514: Provider
    lateinit var provider515: Provider
    lateinit var provider516: Provider
*/
    // Piece: component providers that no line of the tree reads (their init lines wait fenced in the init method); waits in src/pending/java.
/*
    lateinit var provider518: Provider
    lateinit var provider519: Provider
    lateinit var provider520: Provider
    lateinit var provider522: Provider
    lateinit var provider523: Provider
*/
    // Piece: component providers that no line of the tree reads (their init lines wait fenced in the init method); waits in src/pending/java.
/*
    lateinit var provider524: Provider
    lateinit var provider525: Provider
    lateinit var provider527: Provider
*/
    // Piece: component providers that no line of the tree reads (their init lines wait fenced in the init method); waits in src/pending/java.
/*
    lateinit var provider529: Provider
    lateinit var provider530: Provider
    lateinit var provider531: Provider
    lateinit var provider532: Provider
    lateinit var provider534: Provider
    lateinit var provider535: Provider
    lateinit var provider533: Provider
    lateinit var provider536: Provider
*/
    // Piece: component providers that no line of the tree reads (their init lines wait fenced in the init method); waits in src/pending/java.
/*
    lateinit var provider539: Provider
    lateinit var provider540: Provider
    lateinit var provider542: Provider
    lateinit var provider541: Provider
    lateinit var provider543: Provider
*/
        // Piece: the init lines of component providers that no line of the tree reads; waits in src/pending/java.
/*
        provider450 = DoubleCheck.provider(SwitchingProvider(component, 450, 1))
        provider451 = SwitchingProviders.create(component, 451)
        provider452 = SwitchingProviders.create(component, 452)
        provider453 = SwitchingProviders.create(component, 453)
        provider454 = SwitchingProviders.create(component, 454)
        provider455 = SwitchingProviders.create(component, 455)
        provider456 = SwitchingProviders.create(component, 456)
        provider457 = SwitchingProviders.create(component, 457)
        provider458 = SwitchingProviders.create(component, 458)
*/
        // Piece: the init lines of component providers that no line of the tree reads; waits in src/pending/java.
/*
        provider462 = SwitchingProviders.create(component, 462)
*/
        // Piece: the init lines of component providers that no line of the tree reads; waits in src/pending/java.
/*
        provider470 = SwitchingProviders.create(component, 470)
        provider469 = SwitchingProviders.create(component, 469)
*/
        // Piece: the init lines of component providers that no line of the tree reads; waits in src/pending/java.
/*
        provider473 = SwitchingProviders.create(component, 473)
        provider472 = SwitchingProviders.create(component, 472)
*/
        // Piece: the init lines of component providers that no line of the tree reads; waits in src/pending/java.
/*
        provider477 = SwitchingProviders.create(component, 477)
*/
        // Piece: the init lines of component providers that no line of the tree reads; waits in src/pending/java.
/*
        provider479 = SwitchingProviders.create(component, 479)
*/
        // Piece: the init lines of component providers that no line of the tree reads; waits in src/pending/java.
/*
        provider484 = SwitchingProviders.create(component, 484)
        provider483 = SwitchingProviders.create(component, 483)
        provider485 = SwitchingProviders.create(component, 485)
        provider486 = SwitchingProviders.create(component, 486)
        provider488 = SwitchingProviders.create(component, 488)
        provider489 = SwitchingProviders.create(component, 489)
        provider487 = SwitchingProviders.create(component, 487)
        provider490 = SwitchingProviders.create(component, 490)
*/
        // Piece: the init lines of component providers that no line of the tree reads; waits in src/pending/java.
/*
        provider492 = SwitchingProviders.create(component, 492)
*/
        // Piece: the init lines of component providers that no line of the tree reads; waits in src/pending/java.
/*
        provider494 = SwitchingProviders.create(component, 494)
        provider495 = SwitchingProviders.create(component, 495)
        provider497 = DoubleCheck.provider(SwitchingProvider(component, 497, 1))
*/
        // Piece: the init lines of component providers that no line of the tree reads; waits in src/pending/java.
/*
        provider498 = DoubleCheck.provider(SwitchingProvider(component, 498, 1))
        provider501 = SwitchingProviders.create(component, 501)
        provider502 = SwitchingProviders.create(component, 502)
        provider500 = SwitchingProviders.create(component, 500)
        provider499 = SwitchingProviders.create(component, 499)
        provider503 = SwitchingProviders.create(component, 503)
        provider504 = SwitchingProviders.create(component, 504)
        provider506 = SwitchingProviders.create(component, 506)
*/
        // Piece: the init lines of component providers that no line of the tree reads; waits in src/pending/java.
/*
        provider507 = SwitchingProviders.create(component, 507)
        provider508 = SwitchingProviders.create(component, 508)
*/
        // Piece: the init lines of component providers that no line of the tree reads; waits in src/pending/java.
/*
        provider510 = SwitchingProviders.create(component, 510)
*/
        // Piece: the init lines of component providers that no line of the tree reads; waits in src/pending/java.
/*
        provider512 = SwitchingProviders.create(component, 512)
        provider513 = SwitchingProviders.create(component, 513)
        provider514 = SwitchingProviders.create(component, 514)
        provider515 = SwitchingProviders.create(component, 515)
        provider516 = SwitchingProviders.create(component, 516)
*/
        // Piece: the init lines of component providers that no line of the tree reads; waits in src/pending/java.
/*
        provider518 = SwitchingProviders.create(component, 518)
        provider519 = SwitchingProviders.create(component, 519)
        provider520 = SwitchingProviders.create(component, 520)
        provider522 = SwitchingProviders.create(component, 522)
        provider523 = SwitchingProviders.create(component, 523)
*/
        // Piece: the init lines of component providers that no line of the tree reads; waits in src/pending/java.
/*
        provider524 = SwitchingProviders.create(component, 524)
        provider525 = SwitchingProviders.create(component, 525)
        provider527 = SwitchingProviders.create(component, 527)
*/
        // Piece: the init lines of component providers that no line of the tree reads; waits in src/pending/java.
/*
        provider529 = SwitchingProviders.create(component, 529)
        provider530 = SwitchingProviders.create(component, 530)
        provider531 = SwitchingProviders.create(component, 531)
        provider532 = SwitchingProviders.create(component, 532)
        provider534 = SwitchingProviders.create(component, 534)
        provider535 = SwitchingProviders.create(component, 535)
        provider533 = SwitchingProviders.create(component, 533)
        provider536 = SwitchingProviders.create(component, 536)
*/
        // Piece: the init lines of component providers that no line of the tree reads; waits in src/pending/java.
/*
        provider539 = SwitchingProviders.create(component, 539)
        provider540 = SwitchingProviders.create(component, 540)
        provider542 = SwitchingProviders.create(component, 542)
        provider541 = SwitchingProviders.create(component, 541)
        provider543 = SwitchingProviders.create(component, 543)
*/
    // Piece: contentGroupLoader(), read by no line of the tree; waits in src/pending/java.
/*
    fun contentGroupLoader(): ContentGroupLoader {
        val vodRepository = vodRepositoryProvider.get() as VodRepository
        val contentGroupResource = contentGroupResourceProvider.get() as CacheResource
        val liveContentGroupSource = liveContentGroupSource()
        return ContentGroupLoader(vodRepository, contentGroupResource, liveContentGroupSource)
    }
*/
    // Piece: remoteConfigValues(), the remote-config lazy values, read by no line of the tree; waits in src/pending/java.
/*
    // The config manager is assigned before the three lazy values. Each loader receives this same
    // values object and reads it only on first access, so configManager is already set by then.
    fun remoteConfigValues(): RemoteConfigValues {
        val configManager = firebaseConfigManager()
        firebaseCrashlyticsProviderProvider.get() as FirebaseCrashlyticsProvider
        val values = RemoteConfigValues()
        values.configManager = configManager
        // The indices 0, 1 and 2 tell the three loaders which value each one loads.
        values.primaryValue = lazy(ConfigValueLoader(values, 0))
        values.secondaryValue = lazy(ConfigValueLoader(values, 1))
        values.tertiaryValue = lazy(ConfigValueLoader(values, 2))
        return values
    }
*/
