package network

// Stands in for the tiers API that TiersRepository holds, which no file of the tree declares; no caller uses its endpoints.
interface TiersApi
