package com.selletix.presentation.tv.core.xml.transferred.base.player;

// Piece: the import of a library class whose static field the constructor's unused read touched; waits in src/pending/java.
/*
 import k6.p0_2;
*/
// Piece: an unused read of a library class's static field, copied from the library's code; waits in src/pending/java.
/*
        Object ignored = p0_2.q;
*/
